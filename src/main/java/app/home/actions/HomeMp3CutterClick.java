/*
 * Handles the mp3-cutter click. invoke logs Event_click_func_home_mp3_cutter to Firebase Analytics
 * with no parameters, then passes the fragment's activity and a new b_2, built from the fragment
 * and the integer 4, to AdManager's showInterstitial.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeMp3CutterClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeMp3CutterClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        // Logging comes first, so the click is counted before any ad work begins.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_mp3_cutter", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new androidx.core.app.b_2(fragment, 4));
        return Unit.INSTANCE;
    }
}
