/*
 * Holds one row's binding and the Context given by the adapter, which onBindViewHolder uses for
 * the Glide thumbnail loads.
 */
package app.solnelor;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAudioConvertBinding;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public final ItemAudioConvertBinding binding;
    public final Context context;

    public AudioViewHolder(ItemAudioConvertBinding binding, Context selectAudioActivity) {
        super(binding.root);
        this.binding = binding;
        this.context = selectAudioActivity;
    }

}
