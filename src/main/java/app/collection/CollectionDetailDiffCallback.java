/*
 * Tells ListAdapter how to diff CollectionDetail lists. Rows match when their ids compare equal
 * with ==, and a matched row is rebound only when the two items are not equal by a null-safe
 * equals.
 */
package app.collection;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.CollectionDetail;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionDetailDiffCallback extends DiffUtil.ItemCallback<CollectionDetail> {

    @Override
    public boolean areItemsTheSame(@NonNull CollectionDetail oldItem, @NonNull CollectionDetail newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull CollectionDetail oldItem, @NonNull CollectionDetail newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
