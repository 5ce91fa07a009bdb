/*
 * A one-shot layout listener. It waits until the left offset view has a measured width, then uses
 * that width minus the view's end padding as the left inset of both the wave view and the slider.
 */
package app.trim;

import android.view.ViewTreeObserver;

import com.valledex.daltavia.ui.component.trim.TrimActivity;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

import app.databinding.TrimActivityBinding;

public final class LeftOffsetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TrimActivityBinding $binding;
    public final TrimActivity $activity;

    public LeftOffsetLayoutListener(TrimActivityBinding trimActivityBinding, TrimActivity trimActivity) {
        $binding = trimActivityBinding;
        $activity = trimActivity;
    }

    @Override
    public final void onGlobalLayout() {
        TrimActivityBinding trimActivityBinding = $binding;
        // Early passes can report width 0; the listener stays registered until a positive width
        // arrives, then removes itself so the inset is applied once.
        if (trimActivityBinding.leftOffsetView.getWidth() > 0) {
            trimActivityBinding.leftOffsetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width = trimActivityBinding.leftOffsetView.getWidth()
                    - trimActivityBinding.leftOffsetView.getPaddingEnd();
            CustomWaveView customWaveView = trimActivityBinding.waveView;
            // Half the slider stroke is added so the stroke edge meets the inset: width 48,
            // padding 8 and stroke 4 give a margin of 42. The bars are rebuilt and the selection
            // redrawn for the new margin.
            customWaveView.leftMargin = customWaveView.sliderPaint.getStrokeWidth() / 2 + width;
            customWaveView.buildWaveBars();
            customWaveView.invalidateSelection();
            $activity.getBinding().slider.setOffsetSliderLeft$app_release(width);
        }
    }
}
