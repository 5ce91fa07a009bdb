/*
 * Holds one selected-video row's binding and the activity that ItemListAdapter passes to Glide
 * when it loads that row's thumbnail.
 */
package ui.videolist;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoImagesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TwoImagesBinding binding;
    public final FragmentActivity fragmentActivity;

    public ItemViewHolder(TwoImagesBinding twoImagesBinding, FragmentActivity fragmentActivity) {
        super(twoImagesBinding.rootView);
        // The activity must be non-null because onBindViewHolder uses it as the Glide context.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.binding = twoImagesBinding;
        this.fragmentActivity = fragmentActivity;
    }
}
