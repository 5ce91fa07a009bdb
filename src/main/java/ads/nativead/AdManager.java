package ads.nativead;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valledex.daltavia.R;
import com.zenlavo.ads.AppOpenManager;

/**
 * The app's interstitial and app-open ads, one shared instance reached through Holder. Showing an
 * interstitial goes on to the listener when the ad closes, or at once when none is loaded, another
 * full-screen ad is up or the activity is finishing.
 */
public final class AdManager {
    public static final String TAG = "AdManager";
    public static String adId;

    public AppOpenManager appOpenManager;
    public boolean isFullScreenAdShowing;
    public long lastAdTime;
    public long lastOpenAdTime;

    private Application application;
    private InterstitialAd interstitialAd;
    private boolean isLoading;

    public interface InterstitialAdClosedListener {
        void onAdClosed();
    }

    public static final class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    /** Least time between two app-open ads, in milliseconds. */
    public static long getOpenAdInterval() {
        return 30000L;
    }

    public final void initialize(Application application) {
        this.application = application;
        adId = application.getString(R.string.id_admob_interstitial);
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(application);
        }
        appOpenManager.loadAd();
        loadInterstitial();
    }

    private void loadInterstitial() {
        if (application == null || interstitialAd != null || isLoading) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(application, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                isLoading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
                Log.d(TAG, "Interstitial failed to load: " + error.getMessage());
            }
        });
    }

    public final void showInterstitial(Activity activity, InterstitialAdClosedListener listener) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || isFullScreenAdShowing || activity.isFinishing() || activity.isDestroyed()) {
            listener.onAdClosed();
            loadInterstitial();
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isFullScreenAdShowing = false;
                lastAdTime = System.currentTimeMillis();
                listener.onAdClosed();
                loadInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                isFullScreenAdShowing = false;
                listener.onAdClosed();
                loadInterstitial();
            }
        });
        isFullScreenAdShowing = true;
        ad.show(activity);
    }
}
