/*
 * Tells the adapter's differ how to compare videos. Two entries are the same item when their ids
 * match, and they need rebinding when equals reports different contents.
 */
package ui.selectvideo;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.ItemVideo;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDiffCallback extends DiffUtil.ItemCallback<ItemVideo> {
    @Override
    public boolean areContentsTheSame(ItemVideo oldItem, ItemVideo newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(ItemVideo oldItem, ItemVideo newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
