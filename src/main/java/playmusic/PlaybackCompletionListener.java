/*
 * When MediaPlayer playback ends, this listener hands the event to the activity by posting a
 * task.PlaybackRunnable to its UI thread.
 */
package playmusic;

import android.media.MediaPlayer;


import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayMusicActivity activity;

    public PlaybackCompletionListener(PlayMusicActivity playMusicActivity) {
        this.activity = playMusicActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.activity.runOnUiThread(new task.PlaybackRunnable(8, this.activity, null));
    }

}
