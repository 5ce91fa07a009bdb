/*
 * Runs once a MediaPlayer is prepared. It posts to the loading live data, seeks to a start
 * position derived from the current effect's trim range, and optionally starts playback. The seek
 * position, looping flag and autostart flag are fixed when the listener is built. The current
 * index and the effects list are read from the view model at preparation time.
 */
package app.merge;

import android.media.MediaPlayer;

import com.valledex.daltavia.data.model.AudioMergeEffects;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MergeViewModel viewModel;
    public final boolean looping;
    public final int seekPosition;
    public final MediaPlayer player;
    public final boolean autoStart;

    public MediaPreparedListener(MergeViewModel viewModel, boolean looping, int seekPosition, MediaPlayer player, boolean autoStart) {
        this.viewModel = viewModel;
        this.looping = looping;
        this.seekPosition = seekPosition;
        this.player = player;
        this.autoStart = autoStart;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MergeViewModel viewModel = this.viewModel;
        MediaPlayer player = this.player;
        // The posted loading value is this listener's looping flag.
        viewModel.loadingLiveData.setValue(this.looping);
        ArrayList allEffects = viewModel.effects;
        // -1 means start from the trimmed start of the current effect.
        int startPos = this.seekPosition;
        // An explicit position is clamped into the current effect's trim range; e.g. 500 with trim
        // 1000 to 4000 becomes 1000. If the index is past the list end, the position is used as
        // given.
        if (startPos != -1) {
            if (viewModel.currentIndex <= CollectionsKt.getLastIndex(allEffects)) {
                AudioMergeEffects current = (AudioMergeEffects) allEffects.get(viewModel.currentIndex);
                startPos = RangesKt.coerceIn(startPos, (int) current.getTrimLeft(), (int) current.getTrimRight());
            }
        } else if (viewModel.currentIndex <= CollectionsKt.getLastIndex(allEffects)) {
            startPos = (int) ((AudioMergeEffects) allEffects.get(viewModel.currentIndex)).getTrimLeft();
        } else {
            // No current effect exists, so playback seeks to the very beginning.
            startPos = 0;
        }
        player.seekTo(startPos);
        // Playback starts only when autostart was requested and the view model is not holding a
        // pause for a speed change.
        if (this.autoStart && !viewModel.shouldPauseOnSpeedChange) {
            player.start();
        }
    }
}
