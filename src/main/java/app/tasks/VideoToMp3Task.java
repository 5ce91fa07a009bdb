package app.tasks;

import android.content.Intent;

import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import ads.nativead.Analytics;
import ads.nativead.AdManager;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

/**
 * The home tab's video-to-MP3 tile (the role of ResultCallbackAdapter kind 3). After the home tab's
 * interstitial (kind 3): with permission case 2 and no image and video permission, the permission
 * screen first (key_permission_redirect redirect_to_video), else the screen itself.
 */
public final class VideoToMp3Task implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public VideoToMp3Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        HomeFragment fragment = (HomeFragment) target;
        if (Analytics.getPermissionCaseType() == 2 && !HomeFragment.hasMediaPermission(fragment, fragment.requireContext())) {
            fragment.startActivity(new Intent(fragment.requireContext(), RequestPermissionActivity.class)
                    .putExtra("key_permission_redirect", "redirect_to_video"));
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), SelectVideoActivity.class));
    }
}
