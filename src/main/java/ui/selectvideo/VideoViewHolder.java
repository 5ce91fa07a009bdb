/*
 * Holds one row's view binding and the activity. The binding's root view becomes the holder's item
 * view, and the activity is the image-loading context when the adapter binds the row.
 */
package ui.selectvideo;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoCardsBinding;

import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TwoCardsBinding binding;
    public final SelectVideoActivity activity;

    public VideoViewHolder(TwoCardsBinding binding, SelectVideoActivity selectVideoActivity) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(selectVideoActivity, "selectVideoActivity");
        this.binding = binding;
        this.activity = selectVideoActivity;
    }

}
