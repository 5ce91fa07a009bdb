/*
 * Forwards a MediaPlayer's end-of-playback event to the held list item listener. The finished
 * player itself is not passed on.
 */
package app.audio;

import android.media.MediaPlayer;

import app.audio.list.RecyclerItemListener;

public final class PlayerCompletionListener
        implements MediaPlayer.OnCompletionListener {
    public final RecyclerItemListener listener;

    public PlayerCompletionListener(RecyclerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        listener.onComplete();
    }
}
