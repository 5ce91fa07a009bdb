/*
 * When playback completes, discards the view model's player and equalizer and rebuilds playback
 * through initPlayer.
 */
package app.trim;

import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final TrimViewModel viewModel;

    public PlayerCompletionListener(TrimViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = viewModel.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.reset();
        }
        if (viewModel.mediaPlayer != null) {
            MediaPlayer mediaPlayer3 = viewModel.mediaPlayer;
            mediaPlayer3.release();
        }
        // Both fields are cleared before initPlayer, so its own release of a previous equalizer
        // and player does not touch the ones just released here.
        viewModel.mediaPlayer = null;
        if (viewModel.equalizer != null) {
            AudioEffect audioEffect = viewModel.equalizer;
            audioEffect.release();
        }
        viewModel.equalizer = null;
        viewModel.initPlayer();
    }
}
