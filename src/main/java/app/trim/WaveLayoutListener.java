/*
 * On each global layout pass, sets how much height the wave view reserves for the native ad
 * container. The container's height is reserved only under three conditions: the content is
 * shorter than the root, the container is visible or has height, and the shared BooleanRef is
 * still false. That pass sets the flag, so every later pass reserves 0.
 */
package app.trim;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valledex.daltavia.ui.component.trim.TrimActivity;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

import ads.binding.NativeAdContainerBinding;
import app.databinding.TrimActivityBinding;
import kotlin.jvm.internal.Ref;

public final class WaveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TrimActivityBinding binding;
    public final Ref.BooleanRef modifyState;

    public WaveLayoutListener(TrimActivityBinding binding, Ref.BooleanRef modifyState) {
        this.binding = binding;
        this.modifyState = modifyState;
    }

    @Override
    public final void onGlobalLayout() {
        int i = TrimActivity.DEFAULT_FLAG;
        TrimActivityBinding trimBinding = binding;
        Ref.BooleanRef firstModify = modifyState;
        int height = trimBinding.contentLayout.getHeight();
        int height2 = trimBinding.rootLayout.getHeight();
        CustomWaveView wave = trimBinding.waveView;
        if (height < height2) {
            NativeAdContainerBinding view = trimBinding.nativeAds;
            int height3 = view.getRoot().getHeight();
            View view2 = view.getRoot();
            // Visibility 0 is View.VISIBLE, so a container that has no height and is not visible
            // reserves nothing.
            if (height3 <= 0 && view2.getVisibility() != 0) {
                wave.setViewTakePlaceHeight$app_release(0);
            } else if (!firstModify.element) {
                wave.setViewTakePlaceHeight$app_release(view2.getHeight());
                firstModify.element = true;
            } else {
                wave.setViewTakePlaceHeight$app_release(0);
            }
        } else {
            wave.setViewTakePlaceHeight$app_release(0);
        }
    }
}
