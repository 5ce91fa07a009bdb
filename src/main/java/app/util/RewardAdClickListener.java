/*
 * Click handler that shows a loaded rewarded ad from the shared RewardedAdManager and stores the
 * reward action for it. When no ad is loaded, it shows a short error toast instead. The dialog the
 * listener belongs to is dismissed after either path.
 */
package app.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ads.RewardedAdCallback;
import ads.RewardedAdManager;

import callback.ActionCallback;

import com.applovin.exoplayer2.d.v_2;
import com.valledex.daltavia.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import toast.ToastHelper;
import androidx.appcompat.app.AlertDialog;

public final class RewardAdClickListener implements View.OnClickListener {
    /**
     * Placement name passed to the full-screen callback, or to loadAd when the ad has gone.
     */
    public final String adPlacement;
    public final Activity activity;
    public final AlertDialog dialog;
    /**
     * Run through the manager's reward callback; the no-ad branch never calls it.
     */
    public final Function0 onRewardGranted;

    public RewardAdClickListener(Activity activity, String adPlacement, AlertDialog dialog, Function0 onRewardGranted) {
        this.activity = activity;
        this.adPlacement = adPlacement;
        this.dialog = dialog;
        this.onRewardGranted = onRewardGranted;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        Function0 rewardAction = this.onRewardGranted;
        Intrinsics.checkNotNullParameter(rewardAction, "$onRewardGranted");
        RewardedAdManager manager = RewardedAdManager.Holder.INSTANCE;
        // The loaded ad is read again before each use. The inner else is reached only if the ad
        // becomes null between these reads, and then a new load is started for this placement.
        if (manager.rewardedAd != null) {
            ActionCallback rewardCallback = new ActionCallback(rewardAction, 4);
            // The reward callback is set on the shared manager before the ad is shown, replacing
            // any earlier one.
            manager.rewardCallback = rewardCallback;
            String placement = this.adPlacement;
            RewardedAd rewardedAd = manager.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(manager, activity, placement));
                RewardedAd currentAd = manager.rewardedAd;
                if (currentAd != null) {
                    currentAd.show(activity, new v_2());
                }
            } else {
                String tag = RewardedAdManager.TAG;
                Log.d(tag, "The rewarded ad wasn't ready yet.");
                manager.loadAd(activity, placement);
            }
        } else {
            String string = activity.getString(R.string.message_something_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str….message_something_wrong)");
            // The previous toast held in ToastHelper is cancelled first so messages don't pile up;
            // duration 0 is Toast.LENGTH_SHORT.
            Toast toast = ToastHelper.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ToastHelper.currentToast = Toast.makeText(activity, string, 0);
            Toast newToast = ToastHelper.currentToast;
            if (newToast != null) {
                newToast.show();
            }
        }
        dialog.dismiss();
    }
}
