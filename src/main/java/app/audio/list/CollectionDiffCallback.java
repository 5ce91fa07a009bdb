/*
 * Tells DiffUtil how to compare two CollectionDetail entries: the same item when their ids match,
 * and the same contents when they are equal.
 */
package app.audio.list;

import com.valledex.daltavia.data.model.CollectionDetail;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class CollectionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object a, Object b) {
        CollectionDetail oldItem = (CollectionDetail) a;
        CollectionDetail newItem = (CollectionDetail) b;
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Object a, Object b) {
        CollectionDetail oldItem = (CollectionDetail) a;
        CollectionDetail newItem = (CollectionDetail) b;
        // areEqual uses equals and accepts nulls, so whether a row rebinds depends on
        // CollectionDetail's equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
