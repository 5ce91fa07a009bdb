/*
 * Holds one photo row: the row's view binding, whose root card becomes the item view, and the
 * Context that the adapter passes to Glide when binding.
 */
package app.photo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCardImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardImageBinding binding;
    public final Context context;

    public PhotoViewHolder(ItemCardImageBinding itemCardImageBinding, Context context) {
        super(itemCardImageBinding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = itemCardImageBinding;
        this.context = context;
    }
}
