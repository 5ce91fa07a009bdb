package com.zenlavo.ads;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valledex.daltavia.R;

/**
 * Loads and keeps one app-open ad for MyApplication to show when the app comes back to the
 * foreground. A loaded ad is good for four hours.
 */
public final class AppOpenManager {
    public static final String TAG = "AppOpenManager";
    private static final long AD_LIFETIME = 4L * 60 * 60 * 1000;

    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    /** The white loading dialog shown just before the ad. */
    public Dialog alertDialog;
    private boolean isLoadingAd;
    private long loadTime;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME;
    }

    public final void loadAd() {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.id_admob_open_app), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                        loadTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoadingAd = false;
                        Log.d(TAG, "Open ad failed to load: " + error.getMessage());
                    }
                });
    }

    /** Closes the loading dialog, if it is up. */
    public final void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
