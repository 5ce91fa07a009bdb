/*
 * Starts playback once preparation finishes. It starts the player given at construction, not the
 * one passed to onPrepared.
 */
package app.audio;

import android.media.MediaPlayer;

public final class PlayerPreparedListener
        implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    public PlayerPreparedListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        player.start();
    }
}
