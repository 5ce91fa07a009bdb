package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;

import ads.nativead.AdManager;
import ads.nativead.Analytics;

/**
 * App code that R8 placed in a library package: a click listener whose kind picks the screen.
 * Kind 2 is the welcome screen's "Get started": the welcome is marked as seen, then, after the
 * interstitial, the media permission screen opens when the permission is missing and the remote
 * permission mode asks for it, or else home.
 */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity activity = (WelcomeActivity) target;
        activity.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("show_welcome", true).apply();
        Intent intent = new Intent(activity, HomeActivity.class);
        // The audio permission by API level, as the launcher checks it.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                : Build.VERSION.SDK_INT >= 30 ? "android.permission.READ_EXTERNAL_STORAGE"
                : "android.permission.WRITE_EXTERNAL_STORAGE";
        if (activity.checkSelfPermission(permission) != 0 && Analytics.getPermissionCaseType() == 1L) {
            intent = new Intent(activity, RequestPermissionActivity.class);
        }
        Intent next = intent;
        // analytics.s0_2's default branch: the next screen starts a new task and the welcome screen finishes.
        AdManager.Holder.INSTANCE.showInterstitial(activity, new com.applovin.exoplayer2.analytics.s0_2(0, next, activity));
    }
}
