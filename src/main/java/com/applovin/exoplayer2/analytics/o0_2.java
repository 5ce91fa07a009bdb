package com.applovin.exoplayer2.analytics;

import ads.nativead.AdManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;

import java.util.Collection;
import java.util.List;

import app.util.PreferencesStore;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

/**
 * Implements six callback interfaces over the same two fields. Each method casts a and b to its
 * own types, so an instance is valid only for the callback matching its construction. Built without its
 * player-library (p_2), AppLovin debugger (ui.d.d_2) and datatransport (ma.b_2) branches, which no app code
 * constructs; the purchases answer is Play Billing's PurchasesResponseListener.
 */
public final class o0_2 implements PurchasesResponseListener, AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

    public o0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final void onAdClosed() {
        Context activity = (HomeActivity) this.a;
        RtCollection collection = (RtCollection) this.b;
        Intent intent = new Intent(activity, AudioActivity.class);
        intent.putExtra("KEY_ITEM_CATEGORY", collection);
        activity.startActivity(intent);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Only b is read here.
        Context context = (Context) this.b;
        // Only when billingResult.a is 0 do the flags change: a non-empty list sets premium on and
        // ads off, and an empty one reverses both.
        if (billingResult.getResponseCode() == 0) {
            if (!((Collection) list).isEmpty()) {
                // The premium flag goes to PreferencesStore.sharedPreferences, while the ads flag
                // goes to a file opened from context.
                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                androidx.fragment.app.g0_2.g(preferences, "prefs_premium_key", true);
                context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply();
            } else {
                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                androidx.fragment.app.g0_2.g(preferences, "prefs_premium_key", false);
                context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", true).apply();
            }
        }
    }
}
