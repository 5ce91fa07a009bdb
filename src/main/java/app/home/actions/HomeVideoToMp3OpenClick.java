/*
 * Runs the video-to-mp3 click as a no-argument Kotlin function. It logs
 * Event_click_func_home_video_to_mp3 to Firebase Analytics, then requests an interstitial on the
 * host activity, handing over an EventDispatcher built from the fragment and the integer 6.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeVideoToMp3OpenClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeVideoToMp3OpenClick(HomeFragment fragment) {
        // The fragment reference is fixed at construction and used on every invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_video_to_mp3", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new com.applovin.exoplayer2.text.EventDispatcher(fragment, 6));
        return Unit.INSTANCE;
    }
}
