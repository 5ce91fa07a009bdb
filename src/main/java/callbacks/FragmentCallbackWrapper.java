package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

import java.util.Map;

import android.app.Activity;

import ads.nativead.AdManager;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

import app.saved.progress.ItemSaveModel;

/**
 * One class serving several callbacks; kind selects which one an instance stands for, target is
 * its owner. Kinds 8, 10 and 13 are here; kinds 4 (RingtoneFragment) and 12
 * (SelectAudioMixActivity) come with those screens.
 */
public final class FragmentCallbackWrapper implements ActivityResultCallback<Map<String, Boolean>>,
        AdManager.InterstitialAdClosedListener, LogCallback {
    public final Object target;
    public final int kind;

    public FragmentCallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        switch (kind) {
            case 8: {
                // RequestPermissionActivity's image/video request. Every permission must come back
                // granted; the first denied one is counted (and may open settings) instead.
                RequestPermissionActivity activity = (RequestPermissionActivity) target;
                for (String permission : activity.mediaPermissions) {
                    if (!Boolean.TRUE.equals(result.get(permission))) {
                        activity.handleDeniedPermission(permission);
                        return;
                    }
                }
                activity.updateSwitches();
                break;
            }
        }
    }

    /** Kind 13: the photo picker's up button; the screen closes once the interstitial is done. */
    @Override
    public void onAdClosed() {
        if (kind == 13) {
            ((Activity) target).finish();
        }
    }

    /**
     * Kind 10: the merge's log callback (ItemSaveModel) keeps the running session's id, so that
     * leaving the saved screen cancels that session.
     */
    @Override
    public void apply(Log log) {
        if (kind == 10) {
            ((ItemSaveModel) target).sessionId = log.getSessionId();
        }
    }
}
