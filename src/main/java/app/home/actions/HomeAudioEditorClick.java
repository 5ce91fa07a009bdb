/*
 * Handles the audio-editor tile click as a no-argument Kotlin function. It logs a Firebase
 * Analytics event with no parameters, then asks the shared AdManager to show an interstitial,
 * passing a CallbackRouter built from the fragment and the integer 1.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeAudioEditorClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeAudioEditorClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        // The event is logged before the ad call, so the click is recorded even if the ad request
        // throws.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_audio_editor", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new CallbackRouter(fragment, 1));
        return Unit.INSTANCE;
    }
}
