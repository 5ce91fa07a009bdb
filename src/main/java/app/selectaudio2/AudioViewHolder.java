/*
 * Binds one select-audio row: its title, a "duration | size" line, artwork loaded in a coroutine,
 * and a check icon whose state comes from the view model's selectedSongs. The row and the icon
 * each get a click listener that reports select or unselect to the same AudioItemListener.
 * bindIsSelected can run alone to refresh only the check.
 */
package app.selectaudio2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import app.databinding.ItemMergeRecyclerviewBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import com.valledex.daltavia.data.model.ItemSelectAudio;
import helpers.FileNameValidator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_POSITION = 0;


    @NonNull
    public final ItemMergeRecyclerviewBinding binding;

    /**
     * Provides both the lifecycle scope for artwork loads and the view model that holds the
     * selection.
     */
    public final SelectAudioMixActivity activity;

    public AudioViewHolder(@NonNull ItemMergeRecyclerviewBinding binding, @NonNull SelectAudioMixActivity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }

    /** Shows the row (title, duration and size, check, cover) and wires the check to listener. */
    public void bindAudio(ItemSelectAudio item, AudioItemListener listener) {
        binding.tvTitle.setText(item.getTitle());
        // The two formatted values are joined by " | ", duration first, then size.
        binding.tvSize.setText(FileNameValidator.formatDuration(item.getDuration()) + " | " + FileNameValidator.formatSize(item.getSize()));
        binding.getRoot().setOnClickListener(new AudioCheckClickListener(this, listener, item));
        // The load runs on the IO dispatcher in the activity's lifecycle scope, so it is tied to
        // the activity rather than to this row; loadArtwork gets this holder and the item.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SelectAudioMixAdapterKt.loadArtwork(this, item, continuation));
        bindIsSelected(item, listener);
    }

    /** Redraws the check only (a change of the selection). */
    public void bindIsSelected(ItemSelectAudio item, AudioItemListener listener) {
        // Recomputed on every bind from the view model's selectedSongs, so a recycled row shows
        // the check state of its new item, not its old one.
        binding.checkedIcon.setSelected(activity.getViewModel().selectedSongs.contains(item));
        binding.checkedIcon.setOnClickListener(new AudioCheckToggleListener(this, listener, item));
    }
}
