package app.home.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Logs the same event as HomeOutputFolderClick, which merges both clicks in analytics; only the
 * callback passed to showAd differs.
 */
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
        // Shared with HomeOutputFolderClick; keep the two names aligned unless separate counts are
        // wanted.
        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("Event_click_func_home_output_folder", params);
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                homeFragment.requireActivity(),
                // The role of ListenerDispatcher kind 5 (also named app.folders.OutputFolderTask and
                // app.output.OutputFolderOpenTask): in permission case 2 without the audio permission
                // the permission screen opens (redirected to the outputs), else the outputs screen.
                () -> {
                    android.content.Context context = fragment.requireContext();
                    android.content.Intent intent;
                    if (ads.nativead.Analytics.getPermissionCaseType() == 2L && !HomeFragment.hasAudioPermission(fragment, context)) {
                        intent = new android.content.Intent(context, com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity.class);
                        intent.putExtra("key_permission_redirect", "redirect_to_output");
                    } else {
                        intent = new android.content.Intent(context, com.valledex.daltavia.ui.component.output.OutputActivity.class);
                    }
                    fragment.startActivity(intent);
                });
        return Unit.INSTANCE;
    }
}
