/*
 * Restarts playback when the view model emits restartEvent. It schedules the activity's playback
 * ticker, then starts the player from the selection start in mode 0 or from 0 in the other mode.
 * It does nothing while the view model holds no player.
 */
package com.valledex.daltavia.ui.component.trim;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class RestartPlayerAction extends FunctionReferenceImpl implements Function0 {
    public RestartPlayerAction(Object obj) {
        super(0, obj, TrimActivity.class, "restartPlayer", "restartPlayer()V", 0);
    }

    @Override
    public final Object invoke() {
        TrimActivity activity = (TrimActivity) receiver;
        MediaPlayer mp = activity.getViewModel().mediaPlayer;
        if (mp != null) {
            int offset = activity.getBinding().waveView.getLeftTimeMs();
            // The ticker is posted before start is called, but it only runs 10 ms later on the
            // main thread, and by then start has already been called, so its isPlaying check sees
            // the restarted player.
            activity.getBinding().waveView.postDelayed(activity.playbackTicker, 10L);
            if (activity.getBinding().waveView.selectedTrimMode == 0) {
                mp.seekTo(offset);
            } else {
                mp.seekTo(0);
            }
            mp.start();
        }
        return Unit.INSTANCE;
    }
}
