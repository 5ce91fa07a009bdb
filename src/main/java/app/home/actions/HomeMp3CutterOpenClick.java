/*
 * Click path for the mp3 cutter as a no-argument Kotlin function. invoke logs the mp3-cutter event
 * through Firebase Analytics, then requests an interstitial on the host activity, supplying a b_2
 * made from the fragment and the integer 4.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeMp3CutterOpenClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeMp3CutterOpenClick(HomeFragment fragment) {
        super(0);
        // The fragment is set once here and read on every invoke.
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_mp3_cutter", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new androidx.core.app.b_2(fragment, 4));
        return Unit.INSTANCE;
    }
}
