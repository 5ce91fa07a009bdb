package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

import java.util.Map;

import android.app.Activity;

import app.home.actions.RingtoneFragment;
import app.home.actions.TopRingtonesComparator;

import ads.nativead.AdManager;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

import app.saved.progress.ItemSaveModel;

/**
 * One class serving several callbacks; kind selects which one an instance stands for, target is
 * its owner. Kinds 4, 8, 10 and 13 are here; kind 12 (SelectAudioMixActivity) comes with that
 * screen.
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

    /**
     * After the interstitial. Kind 4: RingtoneFragment's ringtone row opens the ringtone collections
     * (Top 20 first) in CategoryActivity. Kind 13: the photo picker's up button
     * closes the screen.
     */
    @Override
    public void onAdClosed() {
        if (kind == 4) {
            ((RingtoneFragment) target).openCategory(1, new TopRingtonesComparator<>());
        } else if (kind == 13) {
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
