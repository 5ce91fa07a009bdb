/*
 * Runs the output-folder click as a zero-argument Kotlin function. The event is logged to Firebase
 * Analytics first. The interstitial request then goes out on the host activity with an
 * OutputFolderTask created from the fragment and the integer 5.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeOutputFolderOpenClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeOutputFolderOpenClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        // Because the Bundle is empty, the event carries only its name and no parameters.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_output_folder", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new app.folders.OutputFolderTask(fragment, 5));
        return Unit.INSTANCE;
    }
}
