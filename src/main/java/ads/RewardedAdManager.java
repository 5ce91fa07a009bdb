package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valledex.daltavia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's rewarded ad, one shared instance reached through Holder. rewardedAd stays null until a
 * load succeeds; rewardCallback is the action to grant when the user earns the reward of the ad
 * being shown.
 */
public final class RewardedAdManager {
    public static final String TAG = "RewardedAdManager";

    public RewardedAd rewardedAd;
    public Function0<Unit> rewardCallback;
    private boolean isLoading;

    public static final class Holder {
        public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    }

    /** Starts a load unless an ad is already loaded or loading; placement only goes to the log. */
    public final void loadAd(Activity activity, String placement) {
        if (rewardedAd != null || isLoading) {
            return;
        }
        isLoading = true;
        RewardedAd.load(activity, activity.getString(R.string.id_admob_rewarded), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        isLoading = false;
                        rewardedAd = ad;
                        Log.d(TAG, "Rewarded ad loaded for " + placement);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoading = false;
                        rewardedAd = null;
                        Log.d(TAG, "Rewarded ad failed to load for " + placement + ": " + error.getMessage());
                    }
                });
    }
}
