package app.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valledex.daltavia.R;

import ads.RewardedAdCallback;
import ads.RewardedAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Offers a rewarded ad before a locked action. The dialog's "Watch ad" button shows the loaded
 * rewarded ad, and the action runs when the user earns the reward; with no ad loaded it shows
 * message_something_wrong and the action does not run (as app.util.RewardAdClickListener does).
 * The dialog closes either way.
 */
public final class WatchAdUtils {
    private static final String TAG = "WatchAdUtils";

    public final void showRewardedAd(Activity activity, String title, String placement, Function0<Unit> onRewardGranted) {
        // Started with the dialog, so an ad may be ready by the time the button is pressed.
        RewardedAdManager.Holder.INSTANCE.loadAd(activity, placement);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(R.string.watch_ad, (dialog, which) -> watch(activity, placement, onRewardGranted))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** showRewardedAd with a default title when title is null. */
    public final void watchAd(Activity activity, String title, String placement, Function0<Unit> onRewardGranted) {
        showRewardedAd(activity, title != null ? title : activity.getString(R.string.watch_ad_to_continue), placement,
                onRewardGranted);
    }

    private static void watch(Activity activity, String placement, Function0<Unit> onRewardGranted) {
        RewardedAdManager manager = RewardedAdManager.Holder.INSTANCE;
        RewardedAd rewardedAd = manager.rewardedAd;
        if (rewardedAd == null) {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            Toast.makeText(activity, R.string.message_something_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before showing, so the earned-reward callback can grant it.
        manager.rewardCallback = onRewardGranted;
        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(manager, activity, placement));
        rewardedAd.show(activity, rewardItem -> {
            Function0<Unit> rewardCallback = manager.rewardCallback;
            manager.rewardCallback = null;
            if (rewardCallback != null) {
                rewardCallback.invoke();
            }
        });
    }
}
