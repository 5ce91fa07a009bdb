/*
 * Tells the list differ how to compare Photo entries. Rows are the same item when their paths
 * match, and unchanged when the Photos are equal. Matching paths with unequal Photos rebinds the
 * row in place.
 */
package app.photo;

import com.valledex.daltavia.data.model.Photo;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class PhotoDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object o, Object o2) {
        return Intrinsics.areEqual((Photo) o, (Photo) o2);
    }

    @Override
    public final boolean areItemsTheSame(Object o, Object o2) {
        return Intrinsics.areEqual(((Photo) o).getPathPhoto(), ((Photo) o2).getPathPhoto());
    }
}
