/*
 * Global-layout listener that tells mergeView how much height to keep free for the native ad
 * container. Reserving happens only when the content is shorter than the root and the ad root has
 * positive height or is visible. The first such pass reserves the ad root's height and sets the
 * shared flag. Every other pass, including all qualifying passes after the flag is set, reserves
 * 0. The flag lives in a Ref.BooleanRef, so it survives across calls and is shared with the code
 * that created it.
 */
package app.merge;

import android.view.View;
import android.view.ViewTreeObserver;

import ads.binding.NativeAdContainerBinding;

import app.databinding.MergeBinding;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class TakePlaceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MergeBinding binding$inlined;
    public final Ref.BooleanRef firstPassFlag;

    @Override
    public final void onGlobalLayout() {
        int index = MergeActivity.INITIAL_INDEX;
        MergeBinding this_with = this.binding$inlined;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Ref.BooleanRef firstModify = this.firstPassFlag;
        Intrinsics.checkNotNullParameter(firstModify, "$firstModify");
        int height = this_with.layoutContent.getHeight();
        if (height < this_with.layoutRoot.getHeight()) {
            NativeAdContainerBinding nativeAds = this_with.nativeAds;
            int height2 = nativeAds.getRoot().getHeight();
            View root = nativeAds.getRoot();
            // A zero-height ad root still counts while it is visible (0 is View.VISIBLE); its
            // current height, possibly 0, is then reserved and the flag is spent.
            if (height2 <= 0) {
                Intrinsics.checkNotNullExpressionValue(root, "nativeAds.root");
                if (!(root.getVisibility() == 0)) {
                    this_with.mergeView.setViewTakePlaceHeight$app_release(0);
                    return;
                }
            }
            if (!firstModify.element) {
                this_with.mergeView.setViewTakePlaceHeight$app_release(root.getHeight());
                firstModify.element = true;
                return;
            }
        }
        // Reached when the content fills the root, or when the one reservation has already been
        // made.
        this_with.mergeView.setViewTakePlaceHeight$app_release(0);
    }

    public TakePlaceLayoutListener(MergeBinding mergeBinding, Ref.BooleanRef booleanRef) {
        this.binding$inlined = mergeBinding;
        this.firstPassFlag = booleanRef;
    }
}
