/*
 * Handles a MediaPlayer's prepared event for one of two view models, chosen by index. For 0 the
 * owner must be a MixViewModel, otherwise a TrimViewModel, or the cast throws.
 */
package app.mix;

import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import app.base.BaseViewModel;
import app.trim.TrimViewModel;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int index;
    public final BaseViewModel owner;
    public final android.media.MediaPlayer player;

    public MediaPreparedListener(BaseViewModel owner, MediaPlayer player, int index) {
        this.index = index;
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        BaseViewModel viewModel = owner;
        MediaPlayer mediaPlayer = this.player;
        // 0: a player of the mix screen, otherwise the trim screen's player
        switch (index) {
            case 0: {
                MixViewModel mixViewModel = (MixViewModel) viewModel;
                mixViewModel.preparedCount++;
                // Counts prepared players; e.g. with three players only the third callback makes
                // the count equal 3, ends the busy state and seeks every player to the selected
                // position.
                if (mixViewModel.preparedCount == mixViewModel.players.size()) {
                    mixViewModel.mutableBusy.postValue(false);
                    ((MixViewModel) viewModel).seekPlayers(mixViewModel.selectedPosition, true);
                }

                // Each prepared player gets its own enabled equalizer on its audio session, added
                // in the order preparation finishes rather than player order.
                Equalizer equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
                equalizer.setEnabled(true);
                mixViewModel.equalizers.add(equalizer);
                break;
            }
            default: {
                TrimViewModel trimViewModel = (TrimViewModel) viewModel;
                // While paused the progress is left as it is; otherwise it is set to the full
                // duration.
                if (!trimViewModel.isPaused) {
                    trimViewModel.mutableProgress.postValue(mediaPlayer.getDuration());
                }
                break;
            }
        }
    }
}
