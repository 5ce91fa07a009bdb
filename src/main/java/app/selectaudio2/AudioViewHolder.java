package app.selectaudio2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import app.databinding.ItemMergeRecyclerviewBinding;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_POSITION = 0;


    @NonNull
    public final ItemMergeRecyclerviewBinding binding;

    public final SelectAudioMixActivity activity;

    /**
     * The holder attaches no listeners itself; the click listeners read checkedIcon through its
     * public binding field.
     */
    public AudioViewHolder(@NonNull ItemMergeRecyclerviewBinding binding, @NonNull SelectAudioMixActivity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }
}
