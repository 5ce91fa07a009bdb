package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.nativead.AdManager;

/**
 * Follows one rewarded ad on the screen: while it shows, other full-screen ads wait; when it closes
 * or can't show, the ad is used up and the next one is loaded for the same placement.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdManager manager;
    public final Activity activity;
    public final String placement;

    public RewardedAdCallback(RewardedAdManager manager, Activity activity, String placement) {
        this.manager = manager;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.Holder.INSTANCE.isFullScreenAdShowing = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        manager.rewardedAd = null;
        manager.rewardCallback = null;
        AdManager.Holder.INSTANCE.isFullScreenAdShowing = false;
        manager.loadAd(activity, placement);
    }
}
