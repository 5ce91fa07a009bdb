/*
 * Reacts to a waveform block changing width on the mix screen. It always updates the scroll width
 * and, for the selected block, resizes and repositions the trim handle. When the flag is set, it
 * also walks every waveform view to rebuild the total width, the trimmed duration and the mix
 * length. It then shows that length as text and resyncs the players.
 */
package app.mix;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.mix.customview.MixHorizontalScrollView;

import i6.WaveformCallback;
import i6.WaveformView;

import java.util.ArrayList;

public final class MixScrollListener
        implements WaveformCallback {
    public final MixActivity activity;

    public MixScrollListener(MixActivity mixActivity) {
        this.activity = mixActivity;
    }

    @Override
    public final void onWidthChanged(int n, int n2, boolean bl) {
        MixActivity mixActivity = this.activity;
        mixActivity.updateScrollWidth(n, n2);
        MixHorizontalScrollView scrollView = mixActivity.getBinding().mixScrollView;
        if (n == scrollView.selectedBlockId) {
            i6.TrimView handleView = scrollView.handleView;
            if (handleView != null) {
                handleView.setNewWidth$app_release(n2);
                View currentBlockView = scrollView.currentBlockView;
                // The handle follows the selected block's view, or the scroll view's center when
                // no block view is set.
                handleView.setTranslationX(currentBlockView != null ? currentBlockView.getX() : scrollView.centerX);
            }
        }
        View handle = scrollView.handleView;
        boolean anyPlaying = false;
        if (handle != null) {
            // The handle is made visible on every call, whether or not the block is selected.
            handle.setVisibility(0);
        }
        if (bl) {
            ViewGroup clMix = mixActivity.getBinding().clMix;
            int childCount = clMix.getChildCount();
            // Only WaveformView children count toward width and durations; other children are
            // skipped.
            int totalWidth = 0;
            long totalDuration = 0L;
            long trimmedDuration = 0L;
            for (int i = 0; i < childCount; i++) {
                View childAt = clMix.getChildAt(i);
                if (childAt instanceof WaveformView) {
                    WaveformView waveformView = (WaveformView) childAt;
                    totalWidth += waveformView.getWidth();
                    AudioMixEffects effects = waveformView.mixEffects;
                    // Trimmed durations add up across blocks; for example, trims from 1000 to 5000
                    // and from 0 to 2000 give 6000.
                    trimmedDuration += effects != null ? effects.getTrimRight() - effects.getTrimLeft() : 0L;
                    AudioMixEffects mixEffects = waveformView.mixEffects;
                    if (mixEffects != null) {
                        long delay = mixEffects.getDelay();
                        // The mix length is the latest end of any block, meaning delay plus
                        // trimmed duration. For example, block A with delay 0 and length 4000 and
                        // block B with delay 3000 and length 2000 give 5000.
                        if (mixEffects.getTrimmedDuration() + delay > totalDuration) {
                            totalDuration = mixEffects.getDelay() + mixEffects.getTrimmedDuration();
                        }
                    }
                }
            }
            mixActivity.setTotalDuration(totalDuration);
            TextView tvTime = mixActivity.getBinding().tvTime;
            // Milliseconds become mm:ss.t; for example, 75340 gives 01:15.3, since seconds is 75
            // and tenths is 3.
            long tenths = totalDuration % 1000 / 100;
            long seconds = totalDuration / 1000;
            String time = String.format("%02d:%02d.%d", seconds / 60, seconds % 60, tenths);
            tvTime.setText(time);
            mixActivity.getBinding().customMixView.setTrimmedDuration(trimmedDuration);
            mixActivity.getBinding().customMixView.getLayoutParams().width = totalWidth;
            mixActivity.getBinding().customMixView.requestLayout();
            MixViewModel viewModel = mixActivity.getViewModel();
            int selectedPosition = mixActivity.getViewModel().selectedPosition;
            ArrayList<MediaPlayer> players = mixActivity.getViewModel().players;
            // syncPlayer receives whether any player was playing at this moment.
            for (MediaPlayer player : players) {
                if (player.isPlaying()) {
                    anyPlaying = true;
                    break;
                }
            }
            viewModel.syncPlayer(selectedPosition, anyPlaying);
        }
    }
}
