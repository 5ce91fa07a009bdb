package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Logs the same event as HomeAudioEditorClick, so the two are indistinguishable in analytics; it is
 * the same tile in the alternate home layout, so the task run after the ad (the merge picker) is the same too.
 */
public final class HomeAudioEditorOpenClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeAudioEditorOpenClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        // Same string as HomeAudioEditorClick; renaming one alone splits a shared metric.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_audio_editor", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new CallbackRouter(fragment, 1));
        return Unit.INSTANCE;
    }
}
