package app.photo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCardImageBinding;

import kg.l_2;

/**
 * Keeps the row binding so binds reach ivThumb directly. The context is used for image loading in
 * onBindViewHolder.
 */
public final class PhotoViewHolder extends RecyclerView.e0_2 {
    public final ItemCardImageBinding binding;
    public final Context context;

    public PhotoViewHolder(ItemCardImageBinding itemCardImageBinding, Context context) {
        super(itemCardImageBinding.root);
        l_2.f(context, "context");
        this.binding = itemCardImageBinding;
        this.context = context;
    }
}
