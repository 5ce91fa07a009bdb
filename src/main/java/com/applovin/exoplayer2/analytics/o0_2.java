package com.applovin.exoplayer2.analytics;

import ads.nativead.AdManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ka.j_2;

import app.util.PreferencesStore;

import billing.AudioViewModel;

/**
 * Implements six callback interfaces over the same two fields. Each method casts a and b to its
 * own types, so an instance is valid only for the callback matching its construction.
 */
public final class o0_2 implements p_2.b_2, p_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, AudioViewModel, AdManager.InterstitialAdClosedListener, ma.b_2.a_2 {
    public final Object a;
    public final Object b;

    @Override
    public final void invoke(Object obj) {
        a_2.t((b_2.a_2) this.a, (com.applovin.exoplayer2.c.e_2) this.b, (b_2) obj);
    }

    public o0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 a_2Var,
            com.applovin.impl.mediation.debugger.ui.d.c_2 c_2Var) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.a,
                (com.applovin.impl.sdk.n_2) this.b, a_2Var, c_2Var);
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
    public final void invoke(Object obj, m_2 flags) {
        // This overload casts a to a_2, not to b_2.a_2 as the one-argument invoke does.
        a_2.N((a_2) this.a, (an) this.b, (b_2) obj, flags);
    }

    @Override
    public final Object execute() {
        j_2 uploader = (j_2) this.a;
        Map counts = (Map) this.b;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            // Each Integer count is widened to long. A value of any other type throws
            // ClassCastException.
            long count = ((Integer) entry.getValue()).intValue();
            // Every entry is reported with the same INVALID_PAYLOD reason, keyed by its map key.
            ha.c_2.a_2 reason = ha.c_2.a_2.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            uploader.i.h(count, reason, key);
        }
        return null;
    }

    @Override
    public final void onPurchasesResult(com.android.billingclient.api.a_2 billingResult, List list) {
        // Only b is read here.
        Context context = (Context) this.b;
        // Only when billingResult.a is 0 do the flags change: a non-empty list sets premium on and
        // ads off, and an empty one reverses both.
        if (billingResult.a == 0) {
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
