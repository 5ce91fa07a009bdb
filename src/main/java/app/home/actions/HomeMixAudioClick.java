/*
 * Reacts to the mix-audio tile. invoke logs the parameterless Event_click_func_home_mix_audio
 * event to Firebase Analytics, then hands the host activity and a MixAudioTask, built from the
 * fragment and the integer 4, to AdManager's showInterstitial.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeMixAudioClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeMixAudioClick(HomeFragment fragment) {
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
        // Function0.invoke must return an Object, and Kotlin callers expect the Unit singleton
        // here.
        return Unit.INSTANCE;
    }
}
