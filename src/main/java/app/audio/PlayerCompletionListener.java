package app.audio;

import android.media.MediaPlayer;

import app.audio.list.OnItemClickListener;

/**
 * Forwards the end of playback to the item listener.
 */
public final class PlayerCompletionListener
        implements MediaPlayer.OnCompletionListener {
    public final OnItemClickListener listener;

    public PlayerCompletionListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        listener.onComplete();
    }
}
