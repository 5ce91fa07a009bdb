package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;

/**
 * Click handler for the home video to MP3 entry; it logs first, then defers the conversion step to
 * the callback given to showAd.
 */
public final class HomeVideoToMp3Click extends kg.m_2 implements jg.a_2 {
    public final HomeFragment fragment;

    public HomeVideoToMp3Click(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        // Placed before the ad call so every click is counted whether or not the callback runs.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).a(params, "Event_click_func_home_video_to_mp3");
        String adId = AdManager.adId;
        AdManager.Companion.INSTANCE.showAd(
                homeFragment.requireActivity(),
                new app.tasks.VideoToMp3Task(fragment, 3));
        return xf.z_2.a;
    }
}
