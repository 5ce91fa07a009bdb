/*
 * Tracks the app's foreground activity and decides, each time the whole process returns to the
 * foreground, whether to cover the screen with a loading dialog and then hand off to the app-open
 * ad. onCreate does the one-time setup: it registers this object for activity callbacks and
 * process lifecycle events, fills the shared preferences store, registers the permission broadcast
 * receiver, starts the billing connection and starts Adjust. The activity callbacks keep
 * currentActivity up to date and forward pause and resume to Adjust. The receiver sets
 * permissionRequested, which onStart reads and then always resets to false.
 */
package com.valledex.daltavia.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.emoji2.text.g;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.applovin.exoplayer2.d.v_2;
import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.valledex.daltavia.ui.component.setcallscreen.CallScreenActivity;
import com.zenlavo.ads.AppOpenManager;

import ads.nativead.AdManager;
import ads.PurchaseManager;
import ads.ShowOpenAdCallback;

import billing.BillingManager;

import config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

import app.util.PreferencesStore;

import purchase.BillingConnectionListener;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final int defaultCode = 0;
    /**
     * Set by onActivityStarted and onActivityResumed. Cleared when any activity is destroyed, not
     * only the one stored here, so onStart may find it null.
     */
    public Activity currentActivity;
    /**
     * Set by the receiver when the permission broadcast arrives. The next process ON_START skips
     * the ad and then resets it, so a permission request suppresses exactly one foregrounding.
     */
    public boolean permissionRequested;

    /**
     * Non-static inner class, so onReceive writes this application's permissionRequested field
     * directly.
     */
    public final PermissionRequestReceiver permissionReceiver = new PermissionRequestReceiver();

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Reset so onStart does not act on an activity that is gone.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Paired with Adjust.onResume in onActivityResumed, so every activity reports its session
        // pause and resume.
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        currentActivity = activity;
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final void onCreate() {
        super.onCreate();

        // Registered first, so every activity created after startup updates currentActivity.
        registerActivityLifecycleCallbacks(this);

        // Only filled when the static store is still empty, so an existing instance is kept.
        if(PreferencesStore.sharedPreferences == null) {
            SharedPreferences sharedPref = getSharedPreferences(
                    "app_shared_preference", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPref, "context.getSharedPrefere\u2026ODE_PRIVATE\n            )");

            PreferencesStore.sharedPreferences = sharedPref;
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // From API 34, a receiver registered at runtime for a non-system broadcast must declare
        // whether it is exported. NOT_EXPORTED delivers only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.registerReceiver(permissionReceiver, new IntentFilter("send_requesting_permission"), RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(permissionReceiver, new IntentFilter("send_requesting_permission"));
        }

        BillingManager billingClient = new BillingManager(this, new v_2());
        // The listener is given both the client and this application, so it can act on the
        // connection result.
        billingClient.startConnection(new BillingConnectionListener(billingClient, this));

        String appToken = this.getString(R.string.event_adjust);
        Intrinsics.checkNotNullExpressionValue(appToken, "getString(R.string.event_adjust)");

        // The production environment with verbose logging; the token comes from string resources.
        AdjustConfig config = new AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.VERBOSE);
        config.setPreinstallTrackingEnabled(true);

        Adjust.onCreate(config);
    }

    /**
     * Called through ProcessLifecycleOwner when the app as a whole comes to the foreground, not on
     * every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Activity currentActivity = this.currentActivity;
        // No ad when there is no tracked activity, or when the launcher, call-screen or
        // permission-guide screen is in front.
        if (currentActivity == null || currentActivity instanceof LauncherActivity || currentActivity instanceof CallScreenActivity || currentActivity instanceof GuidePermissionActivity) {
            return;
        }
        if (!this.permissionRequested) {
            AdManager ad = AdManager.Holder.INSTANCE;
            AppOpenManager appOpen = ad.appOpenManager;
            if (appOpen != null) {
                // A missing key counts as enabled, so ads show unless this flag was stored as
                // false.
                SharedPreferences prf = currentActivity.getSharedPreferences("Ads_Open", 0);
                if (prf.getBoolean("is_enable_ads", true)) {
                    String tag = AppOpenManager.TAG;

                    if (RemoteConfigManager.getInstance().getBoolean("is_show_open_ads")) {
                        // The ad must be loaded, must not already be showing, and no other
                        // full-screen ad may be on screen. Otherwise a new load is started for the
                        // next time.
                        if (!appOpen.isShowingAd && appOpen.isAdAvailable() && !ad.isFullScreenAdShowing) {
                            // Buyers never see the open ad, but the pre-load is still started for
                            // them.
                            if(!PurchaseManager.Holder.INSTANCE.isPurchased) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Example: with an interval of 30000 ms and a last ad at 100000, a
                                // start at 120000 gives 20000, so only "reach limit time" is
                                // logged.
                                if (currentTimeMillis - ad.lastAdTime >= AdManager.getOpenAdInterval()) {
                                    Log.d(tag, "Open ads will show");
                                    // Recorded before showing, so a second ON_START inside the
                                    // interval is turned away.
                                    ad.lastOpenAdTime = currentTimeMillis;

                                    ShowOpenAdCallback callback = new ShowOpenAdCallback(appOpen, currentActivity);

                                    // A translucent, title-less dialog is stored on the manager,
                                    // so the ad flow that follows can reach it.
                                    Dialog dialog = new Dialog(currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
                                    appOpen.alertDialog = dialog;

                                    // The layout is inflated with no parent, because the dialog's
                                    // own window supplies the container.
                                    View diaView = View.inflate(currentActivity, R.layout.dialog_loading_before_showing_open, null);

                                    if (appOpen.alertDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                                        throw null;
                                    }

                                    dialog.setContentView(diaView);

                                    if (appOpen.alertDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                                        throw null;
                                    }

                                    // Touching outside cannot dismiss the cover while the ad is
                                    // being prepared.
                                    dialog.setCanceledOnTouchOutside(false);

                                    if (appOpen.alertDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                                        throw null;
                                    }

                                    if (dialog.getWindow() != null) {
                                        if (appOpen.alertDialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                                            throw null;
                                        }

                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // A white background replaces the translucent theme,
                                            // so the cover hides the activity beneath.
                                            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                        }
                                    }

                                    // A dialog cannot be shown on a finishing or destroyed
                                    // activity, so in that case it is skipped and the delayed step
                                    // still runs.
                                    if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        if (appOpen.alertDialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                                            throw null;
                                        }

                                        dialog.show();
                                    }

                                    // After 500 ms on the main thread, the manager, callback,
                                    // activity and the value 5 are passed on. This delay lets the
                                    // loading dialog appear first.
                                    new Handler(Looper.getMainLooper()).postDelayed(new g(appOpen, callback, currentActivity, 5), 500L);
                                } else {
                                    Log.d(tag, "Open ads reach limit time");
                                }
                            } else {
                                Log.d(tag, "Open Ad Can not show ad.");
                                // Refreshes the ad so that a later foregrounding has one ready.
                                appOpen.loadAd();
                            }
                        } else {
                            Log.d(tag, "Open Ad Can not show ad.");
                            appOpen.loadAd();
                        }
                    }
                }
            }
        }

        // Runs on every path that reaches it, including when the ad was skipped because of the
        // flag.
        permissionRequested = false;
    }

    private class PermissionRequestReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            // Only the action this receiver was registered for sets the flag. A null action is
            // ignored.
            if (action != null && action.hashCode() == 49031460 && action.equals("send_requesting_permission")) {
                permissionRequested = true;
            }
        }
    }
}
