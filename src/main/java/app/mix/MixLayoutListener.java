/*
 * On each layout pass, sets the custom mix view's placeholder height either to the native ad's
 * height or to 0.
 */
package app.mix;

import android.view.ViewTreeObserver;

import databinding.MixBinding;

import kotlin.jvm.internal.Ref;

import adview.NativeAdView;

public final class MixLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MixBinding binding;
    public final Ref.BooleanRef firstModify;

    public MixLayoutListener(MixBinding binding, Ref.BooleanRef booleanRef) {
        this.binding = binding;
        this.firstModify = booleanRef;
    }

    @Override
    public final void onGlobalLayout() {
        MixBinding this_with = this.binding;
        Ref.BooleanRef booleanRef = this.firstModify;
        boolean bl = false;
        // The ad counts only when the content is shorter than the screen root and the ad either
        // has height or is VISIBLE (0). For example, an ad 250 pixels tall gives a placeholder of
        // 250.
        if (this_with.mixContentView.getHeight() < this_with.screenRoot.getHeight()) {
            if (this_with.nativeAds.root.getHeight() > 0) {
                bl = true;
            } else {
                NativeAdView it = this_with.nativeAds;
                bl = it.root.getVisibility() == 0;
            }
            // The shared flag lets the height be set only once. Every later pass, and every pass
            // where the ad does not count, sets it to 0.
            if (bl && !booleanRef.element) {
                NativeAdView nativeAdView = this_with.nativeAds;
                this_with.customMixView.setViewTakePlaceHeight$app_release(nativeAdView.root.getHeight());
                booleanRef.element = true;
                return;
            }
        }
        this_with.customMixView.setViewTakePlaceHeight$app_release(0);
    }
}
