/*
 * RecyclerView row holder that keeps the row's view binding, whose root view becomes the item
 * view, and the SelectAudioMergeActivity it belongs to.
 */
package app.ui.select;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity;

import app.databinding.ItemMergeRecyclerviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemMergeRecyclerviewBinding binding;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public final SelectAudioMergeActivity activity;

    public ItemViewHolder(ItemMergeRecyclerviewBinding binding, SelectAudioMergeActivity activity) {
        super(binding.rootView);
        // Only activity is checked here; a null binding already fails in the super call when
        // rootView is read.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding = binding;
        this.activity = activity;
    }
}
