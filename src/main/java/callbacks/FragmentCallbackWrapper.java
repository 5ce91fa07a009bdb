package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

import java.util.Map;

/**
 * One class serving several callbacks; kind selects which one an instance stands for, target is
 * its owner. Only kind 8 is here; the other kinds come with the screens that use them.
 */
public final class FragmentCallbackWrapper implements ActivityResultCallback<Map<String, Boolean>> {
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
}
