/*
 * Row holder for the audio list that keeps the row's binding and the owning activity; the adapter
 * uses that activity's lifecycle scope for the background task it starts when binding a row.
 */
package app.selectaudio;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import databinding.ItemAudioBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AudioItemHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final SelectAudioActivity activity;
    public final ItemAudioBinding binding;

    public AudioItemHolder(ItemAudioBinding itemAudioBinding, SelectAudioActivity selectAudioActivity) {
        super(itemAudioBinding.rootView);
        Intrinsics.checkNotNullParameter(selectAudioActivity, "selectAudioActivity");
        this.binding = itemAudioBinding;
        this.activity = selectAudioActivity;
    }
}
