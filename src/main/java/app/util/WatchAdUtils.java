package app.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;

import ads.RewardedAdManager;
import config.RemoteConfigManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Offers a rewarded ad before a locked action. The dialog's "Watch ad" button is a
 * RewardAdClickListener: it shows the loaded rewarded ad, and the action runs when the user earns
 * the reward; with no ad loaded it shows message_something_wrong and the action does not run.
 */
public final class WatchAdUtils {
    public final void showRewardedAd(Activity activity, String title, String placement, Function0<Unit> onRewardGranted) {
        // Started with the dialog, so an ad may be ready by the time the button is pressed.
        RewardedAdManager.Holder.INSTANCE.loadAd(activity, placement);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(R.string.watch_ad, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new RewardAdClickListener(activity, placement, dialog, onRewardGranted));
    }

    /** showRewardedAd with a default title when title is null. */
    public final void watchAd(Activity activity, String title, String placement, Function0<Unit> onRewardGranted) {
        showRewardedAd(activity, title != null ? title : activity.getString(R.string.watch_ad_to_continue), placement,
                onRewardGranted);
    }

    /**
     * The mix screen's save (the rule of its Java twin, app.mix.ViewClickListener kind 0): with
     * remote mix_screen_type on, a user without premium and with no free mix left
     * (non_premium_trial_key, 1 when unset) watches a rewarded ad first; everyone else goes on.
     */
    public final void watchAnAd(Activity activity, Function0<Unit> action) {
        int trialCount = PreferencesStore.sharedPreferences.getInt("non_premium_trial_key", 1);
        if (RemoteConfigManager.getInstance().getBoolean("mix_screen_type")
                && !PreferencesStore.getBoolean("prefs_premium_key") && trialCount == 0) {
            watchAd(activity, null, "screen_mix_main", action);
        } else {
            action.invoke();
        }
    }
}
