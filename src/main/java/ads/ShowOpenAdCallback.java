package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zenlavo.ads.AppOpenManager;

import ads.nativead.AdManager;

/**
 * Follows one app-open ad on the screen: while it shows, other full-screen ads wait; when it
 * closes or can't show, the loading dialog goes and the next ad is loaded.
 */
public final class ShowOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;
    public final Activity activity;

    public ShowOpenAdCallback(AppOpenManager appOpenManager, Activity activity) {
        this.appOpenManager = appOpenManager;
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        appOpenManager.isShowingAd = true;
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
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        AdManager.Holder.INSTANCE.isFullScreenAdShowing = false;
        appOpenManager.dismissDialog();
        appOpenManager.loadAd();
    }
}
