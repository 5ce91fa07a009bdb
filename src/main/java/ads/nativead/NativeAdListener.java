/*
 * Ad load callbacks that end the shimmer placeholder whether a native ad request fails or
 * succeeds.
 */
package ads.nativead;

import android.app.Activity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final Analytics manager;
    public final Activity activity;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdListener(
        Analytics manager,
        Activity activity,
        ShimmerFrameLayout shimmerLayout
    ) {
        super();
        this.manager = manager;
        this.activity = activity;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure nothing is inserted into the container; the placeholder fades out and its
        // shimmer stops.
        Analytics.hideShimmerLayout(activity, shimmerLayout);
        shimmerLayout.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        // Does the same on success; inserting the ad is left to NativeAdLoadedHandler.
        Analytics.hideShimmerLayout(activity, shimmerLayout);
        shimmerLayout.stopShimmer();
    }
}
