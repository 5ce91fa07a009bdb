/*
 * On each resume, checks which permission request the helper made last: code 12 for phone state
 * and code 13 for contacts. When the system would show no rationale, a stored flag separates a
 * first denial from a repeated one. The first time, the flag key is passed to g0_2.g; on later
 * times the app details settings screen is opened so the permission can be granted there. The
 * request code is then cleared so this runs once per request, and the helper's UI is refreshed
 * while permissionsGranted is false.
 */
package com.valledex.daltavia.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.PreferencesStore;

import app.util.ScopedStorageHelper;

public final class AppPermissionsLifecycleObserver implements LifecycleObserver {
    /**
     * Shared helper whose requestCode, activity and permissionsGranted drive onResume, which also
     * resets requestCode.
     */
    public final ScopedStorageHelper $helper;

    public AppPermissionsLifecycleObserver(ScopedStorageHelper scopedStorageHelper) {
        this.$helper = scopedStorageHelper;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        final ScopedStorageHelper helper = this.$helper;
        int requestCode = helper.requestCode;
        final AppCompatActivity activity = helper.activity;
        if (requestCode == 12 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE")) {
            SharedPreferences preferences = PreferencesStore.sharedPreferences;
            // Asked before and no rationale allowed: the permission can only be granted from the settings screen
            if (preferences.getBoolean("first_request_phone_state", false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE")) {
                Intent action = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                try {
                    // Targets this app's own details page through a package URI; if no activity
                    // handles it, the same action is started again without the URI.
                    activity.startActivity(
                            new Intent(action.getAction(), Uri.parse("package:" + activity.getPackageName())));
                } catch (ActivityNotFoundException activityNotFoundException) {
                    activity.startActivity(action);
                }
            } else {
                SharedPreferences preferences2 = PreferencesStore.sharedPreferences;
                // First time with no rationale: the flag key and true are passed to g0_2.g instead
                // of opening settings.
                g0_2.g(preferences2, "first_request_phone_state", true);
            }
        }
        if (helper.requestCode == 13 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")) {
            SharedPreferences preferences3 = PreferencesStore.sharedPreferences;
            if (preferences3.getBoolean("first_request_contact", false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")) {
                Intent action2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                try {
                    activity.startActivity(
                            new Intent(action2.getAction(), Uri.parse("package:" + activity.getPackageName())));
                } catch (ActivityNotFoundException activityNotFoundException2) {
                    activity.startActivity(action2);
                }
            } else {
                SharedPreferences preferences4 = PreferencesStore.sharedPreferences;
                g0_2.g(preferences4, "first_request_contact", true);
            }
        }
        // Cleared before the early return below, so a later resume without a new request skips
        // both branches.
        helper.requestCode = 0;
        if (helper.permissionsGranted) {
            return;
        }
        // Reached only when permissionsGranted is false.
        helper.updateUi();
    }
}
