/*
 * Handles the output-folder click. invoke records Event_click_func_home_output_folder in Firebase
 * Analytics with an empty Bundle, then calls AdManager's showInterstitial with the fragment's
 * activity and an OutputFolderTask built from the fragment and the integer 5.
 */
package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeOutputFolderClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeOutputFolderClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_output_folder", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                new app.folders.OutputFolderTask(fragment, 5));
        // Unit is returned because Function0.invoke is typed to return an Object.
        return Unit.INSTANCE;
    }
}
