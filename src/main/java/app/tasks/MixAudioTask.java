package app.tasks;

import android.content.Intent;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import ads.nativead.Analytics;
import ads.nativead.AdManager;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

/**
 * The home tab's mixer tile (the role of app.ringtone.support.CallbackAdapter kind 4). After the home
 * tab's interstitial (kind 4): with permission case 2 and no audio permission, the permission screen
 * first (key_permission_redirect redirect_to_mix), else the screen itself.
 */
public final class MixAudioTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public MixAudioTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        HomeFragment fragment = (HomeFragment) target;
        if (Analytics.getPermissionCaseType() == 2 && !HomeFragment.hasAudioPermission(fragment, fragment.requireContext())) {
            fragment.startActivity(new Intent(fragment.requireContext(), RequestPermissionActivity.class)
                    .putExtra("key_permission_redirect", "redirect_to_mix"));
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), SelectAudioMixActivity.class));
    }
}
