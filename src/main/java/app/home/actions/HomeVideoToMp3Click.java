/*
 * Handles the video-to-mp3 click. invoke logs Event_click_func_home_video_to_mp3 to Firebase
 * Analytics, then passes the fragment's activity and a VideoToMp3Task, built from the fragment and
 * the integer 3, to AdManager's showInterstitial, and returns Unit.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeVideoToMp3Click extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeVideoToMp3Click(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        // The event is recorded before the ad call, so the click count does not depend on the ad
        // path.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_video_to_mp3", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new app.tasks.VideoToMp3Task(fragment, 3));
        return Unit.INSTANCE;
    }
}
