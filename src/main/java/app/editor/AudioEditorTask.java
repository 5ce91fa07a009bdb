package app.editor;

import android.content.Intent;

import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity;

import ads.nativead.AdManager;
import ads.nativead.Analytics;
import app.home.actions.HomeFragment;

/**
 * App code that R8 merged into a holder (the same as app.home.actions.CallbackRouter kind 1): after
 * the interstitial, kind 4 (the home tab's audio-editor tile) opens the merge picker, through the
 * permission screen first when the permission case type asks for it and audio may not be read.
 */
public final class AudioEditorTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public AudioEditorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        if (kind == 4) {
            HomeFragment fragment = (HomeFragment) target;
            if (Analytics.getPermissionCaseType() == 2L && !HomeFragment.hasAudioPermission(fragment, fragment.requireContext())) {
                Intent intent = new Intent(fragment.requireContext(), RequestPermissionActivity.class);
                intent.putExtra("key_permission_redirect", "redirect_to_merge");
                fragment.startActivity(intent);
                return;
            }
            fragment.startActivity(new Intent(fragment.requireContext(), SelectAudioMergeActivity.class));
        }
    }
}
