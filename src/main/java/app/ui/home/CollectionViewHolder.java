/*
 * Holds one collection row's view binding together with the home fragment it belongs to; the
 * adapter uses that fragment as the lifecycle owner for image loads, and the binding's root
 * becomes the holder's item view.
 */
package app.ui.home;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemRingtoneCollectionBinding;
import app.home.actions.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final ItemRingtoneCollectionBinding binding;
    public final HomeFragment host;

    public CollectionViewHolder(ItemRingtoneCollectionBinding binding, HomeFragment activity) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding = binding;
        this.host = activity;
    }
}
