package androidx.core.app;

import android.content.Intent;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import ads.nativead.Analytics;
import ads.nativead.AdManager;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

/**
 * App code R8 placed in a library package: the home tab's MP3 cutter tile. After the home tab's
 * interstitial (kind 4): with permission case 2 and no audio permission, the permission screen
 * first (key_permission_redirect redirect_to_trim), else the screen itself.
 */
public final class b_2 implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        HomeFragment fragment = (HomeFragment) target;
        if (Analytics.getPermissionCaseType() == 2 && !HomeFragment.hasAudioPermission(fragment, fragment.requireContext())) {
            fragment.startActivity(new Intent(fragment.requireContext(), RequestPermissionActivity.class)
                    .putExtra("key_permission_redirect", "redirect_to_trim"));
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), SelectAudioActivity.class));
    }
}
