/*
 * On any player error, rebuilds playback through initPlayer. Returning true marks the error as
 * handled, so MediaPlayer does not go on to call the completion listener.
 */
package app.trim;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final TrimViewModel viewModel;

    public PlayerErrorListener(TrimViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        viewModel.initPlayer();
        return true;
    }
}
