package app.collection.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.CollectionDetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents a callback for calculating the difference between two lists of CollectionDetail objects.
 * It extends the DiffUtil.ItemCallback class and overrides the necessary methods for comparison.
 */
public final class CollectionDiffCallback extends DiffUtil.ItemCallback {

    /**
     * This method is used to check if two items in the list have the same data.
     * @param oldItem The old item.
     * @param newItem The new item.
     * @return A boolean value indicating if the two items are equal.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Content equality rests on CollectionDetail's own equals; Intrinsics.areEqual also treats
        // two nulls as equal.
        return Intrinsics.areEqual((CollectionDetail) oldItem, (CollectionDetail) newItem);
    }

    /**
     * This method is used to check if two items in the list are the same item.
     * @param oldItem The old item.
     * @param newItem The new item.
     * @return A boolean value indicating if the two items have the same id.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Items count as the same by id alone, so an item whose title or url changes is updated in
        // place rather than removed and reinserted.
        CollectionDetail oldItems = (CollectionDetail) oldItem;
        CollectionDetail newItems = (CollectionDetail) newItem;
        // Compared with ==, which matches by value only if getId returns a primitive.
        return oldItems.getId() == newItems.getId();
    }
}
