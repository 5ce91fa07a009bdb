/*
 * Tells the selected-video list's async differ which rows are the same video by id and whether a
 * row needs rebinding, using equals().
 */
package ui.videolist;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.ItemVideo;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ItemVideo) oldItem, (ItemVideo) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ItemVideo itemVideo = (ItemVideo) oldItem;
        ItemVideo itemVideo2 = (ItemVideo) newItem;
        // Identity rests on getId() alone, so a change to a video's count shows as changed content
        // on the same row.
        return itemVideo.getId() == itemVideo2.getId();
    }
}
