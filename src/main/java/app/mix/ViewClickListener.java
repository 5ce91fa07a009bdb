/*
 * One click listener class serves several buttons, chosen by actionId, with first and second
 * holding that action's two objects. Action 0 starts or gates a mix on the mix screen, and action
 * 1 opens the system write-settings screen. Any other id forwards the click to a view selector
 * listener. The casts at the top of each case assume the constructor got matching types; a
 * mismatch throws ClassCastException on click.
 */
package app.mix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PreferencesStore;
import app.util.ScopedStorageHelper;
import app.util.WatchAdUtils;

import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.mix.UpdateUiAction;

import com.ironsource.ViewSelector;

import databinding.ToggleItemBinding;

import config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener
        implements View.OnClickListener {
    public final int actionId;
    public final Object first;
    public final Object second;

    public ViewClickListener(int n, Object object, Object object2) {
        this.actionId = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Any id other than 0 or 1 lands here, so first must be a ViewSelector and second its
            // ViewName.
            default: {
                ViewSelector viewSelector = (ViewSelector) this.first;
                ViewSelector.ViewName viewName = (ViewSelector.ViewName) this.second;
                ViewSelector.OnViewSelectedListener listener = viewSelector.listener;
                if (listener != null) {
                    listener.onViewSelected(viewName);
                }
                return;
            }
            case 1: {
                ToggleItemBinding this_with = (ToggleItemBinding) this.first;
                ScopedStorageHelper storageHelper = (ScopedStorageHelper) this.second;
                // The toggle is deselected right away, before any permission result comes back.
                this_with.toggleButton.setSelected(false);
                AppCompatActivity activity = storageHelper.activity;
                Intent intent = new Intent("send_requesting_permission");
                activity.sendBroadcast(intent);
                // The package URI opens the write-settings page for this app, and request code 100
                // identifies the result when it returns.
                String string = "package:" + activity.getPackageName();
                Uri uri = Uri.parse(string);
                Intent intent2 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent2.setData(uri);
                activity.startActivityForResult(intent2, 100);
                // The guide screen is started after the settings request.
                Intent intent3 = new Intent(activity, GuidePermissionActivity.class);
                activity.startActivity(intent3);
                return;
            }
            case 0: {
                MixActivity activity = (MixActivity) this.first;
                WatchAdUtils watchAdUtils = (WatchAdUtils) this.second;
                // With fewer than two blocks, the click does nothing.
                if (activity.getBinding().mixScrollView.getBlockViewEffectList$app_release().size() >= 2) {
                    SharedPreferences preferences = PreferencesStore.sharedPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // With no stored value the count is 1, which never triggers the ad gate.
                    int trialCount = preferences.getInt("non_premium_trial_key", 1);
                    if (RemoteConfigManager.getInstance().getBoolean("mix_screen_type")) {
                        SharedPreferences premiumPreferences = PreferencesStore.sharedPreferences;
                        if (premiumPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        // The ad gate applies only when the remote flag is on, the user is not
                        // premium and the trial count is 0. Every other combination starts the mix
                        // directly.
                        if (!premiumPreferences.getBoolean("prefs_premium_key", false) && trialCount == 0) {
                            watchAdUtils.watchAd(activity, null, "screen_mix_main", new UpdateUiAction(activity));
                        } else {
                            activity.startMix();
                        }
                    } else {
                        activity.startMix();
                    }
                    // Playback is stopped after either path, with a no-op callback.
                    activity.stopPlayback(NoOpBooleanAction.INSTANCE, false);
                }
                return;
            }
        }
    }
}
