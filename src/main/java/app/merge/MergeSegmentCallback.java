/*
 * Handles resize events from a timeline block by rescaling that block in the activity and keeping
 * the trim handle in step. While a resize is in progress it updates only the block and the handle.
 * When finished is true, it walks every CustomWaveBlock in clMerge to recompute the total width
 * and the total trimmed duration. It then refreshes the time label and the merge view's width and
 * duration.
 */
package app.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import i6.TrimView;
import app.ui.customview.CustomWaveBlock;
import app.ui.customview.SegmentListener;
import app.util.ViewUtils;

import com.valledex.daltavia.data.model.AudioMergeEffects;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.merge.customview.MergeHorizontalScrollView;

import java.util.Arrays;

public final class MergeSegmentCallback implements SegmentListener {
    public final MergeActivity activity;

    public MergeSegmentCallback(MergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSegmentResized(int blockId, int newWidth, boolean finished) {
        this.activity.updateBlockScale(blockId, newWidth);
        MergeHorizontalScrollView scrollView = this.activity.getBinding().mergeScrollView;
        // The handle takes the new width only when the resized block is the one the scroll view
        // currently tracks.
        if (blockId == scrollView.blockId) {
            TrimView handleView = scrollView.handleView;
            if (handleView != null) {
                handleView.setNewWidth$app_release(newWidth);
            }
        }
        TrimView handleView2 = scrollView.handleView;
        // The handle is made visible on every event, whichever block was resized.
        if (handleView2 != null) {
            ViewUtils.visible(handleView2);
        }
        if (finished) {
            ViewGroup clMerge = this.activity.getBinding().clMerge;
            int childCount = clMerge.getChildCount();
            long totalDuration = 0L;
            int totalWidth = 0;
            for (int i = 0; i < childCount; i++) {
                View child = clMerge.getChildAt(i);
                // Children of clMerge that are not blocks are skipped.
                if (child instanceof CustomWaveBlock) {
                    CustomWaveBlock customWaveBlock = (CustomWaveBlock) child;
                    totalWidth += customWaveBlock.getWidth();
                    AudioMergeEffects effects = customWaveBlock.getAudioEffects();
                    // Each block adds trimRight minus trimLeft; a block with no effect adds 0.
                    totalDuration += effects != null ? effects.getTrimRight() - effects.getTrimLeft() : 0L;
                }
            }
            TextView textView = this.activity.getBinding().tvLinearRepeat;
            // Same mm:ss.t format used when the list is built; e.g. 65,250 ms shows as 01:05.2.
            long tenths = (totalDuration % 1000) / 100;
            long seconds = totalDuration / 1000;
            textView.setText(String.format("%02d:%02d.%d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / ((long) 60)), Long.valueOf(seconds % ((long) 60)), Long.valueOf(tenths)}, 3)));
            this.activity.getBinding().mergeView.durationMs = totalDuration;
            // The width is taken from the blocks' current laid-out widths, not recomputed from
            // durations.
            this.activity.getBinding().mergeView.getLayoutParams().width = totalWidth;
            this.activity.getBinding().mergeView.requestLayout();
        }
    }
}
