/*
 * Runs the mix-audio action as a no-argument Kotlin function. It records a Firebase Analytics
 * click event with an empty Bundle, then requests an interstitial on the fragment's activity,
 * handing over a MixAudioTask created from the fragment and the integer 4.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeMixAudioOpenClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeMixAudioOpenClick(HomeFragment fragment) {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_mix_audio", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new app.tasks.MixAudioTask(fragment, 4));
        return Unit.INSTANCE;
    }
}
