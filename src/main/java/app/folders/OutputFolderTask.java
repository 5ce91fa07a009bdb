package app.folders;

import android.content.Intent;

import com.valledex.daltavia.ui.component.output.OutputActivity;

import ads.nativead.Analytics;
import ads.nativead.AdManager;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

/**
 * The home tab's output tile (the role of ListenerDispatcher kind 5). After the home tab's
 * interstitial (kind 5): with permission case 2 and no audio permission, the permission screen
 * first (key_permission_redirect redirect_to_output), else the screen itself.
 */
public final class OutputFolderTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public OutputFolderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        HomeFragment fragment = (HomeFragment) target;
        if (Analytics.getPermissionCaseType() == 2 && !HomeFragment.hasAudioPermission(fragment, fragment.requireContext())) {
            fragment.startActivity(new Intent(fragment.requireContext(), RequestPermissionActivity.class)
                    .putExtra("key_permission_redirect", "redirect_to_output"));
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), OutputActivity.class));
    }
}
