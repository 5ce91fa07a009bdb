/*
 * Uses kind to choose between running a stored Function0 (kind 0) and, for any other kind,
 * rewinding a TrimActivity's media player to the waveform's start position.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.valledex.daltavia.ui.component.trim.TrimActivity;
import kotlin.jvm.functions.Function0;

public final class PlaybackClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function0 doThings = (Function0) owner;
                doThings.invoke();
                return;
            }
            default: {
                TrimActivity activity = (TrimActivity) owner;

                MediaPlayer mediaPlayer = activity.getViewModel().mediaPlayer;
                // With no media player yet, the click leaves everything unchanged.
                if (mediaPlayer != null) {
                    int startPosition = activity.getBinding().waveformView.getStartPosition();
                    mediaPlayer.seekTo(startPosition);
                    // The waveform's drawn position moves to the same start so it matches the
                    // player.
                    activity.getBinding().waveformView.setPlaybackPosition(startPosition);
                    // The player is paused after the seek only when playbackState is 0; otherwise
                    // it is left as it was.
                    if (activity.getBinding().waveformView.playbackState == 0) {
                        mediaPlayer.pause();
                    }
                }
                return;
            }
        }
    }

    public PlaybackClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
