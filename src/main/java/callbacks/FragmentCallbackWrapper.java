package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

import java.util.Map;

import app.saved.progress.ItemSaveModel;

/**
 * One class serving several callbacks; kind selects which one an instance stands for, target is
 * its owner. Kinds 8 and 10 are here; the other kinds come with the screens that use them.
 */
public final class FragmentCallbackWrapper implements ActivityResultCallback<Map<String, Boolean>>, LogCallback {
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

    @Override
    public void apply(Log log) {
        // Kind 10: the merge's log callback keeps the running session's id (ItemSaveModel), so that
        // leaving the saved screen cancels that session.
        ((ItemSaveModel) target).sessionId = log.getSessionId();
    }
}
