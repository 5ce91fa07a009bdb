package app.permissions;

import android.widget.CompoundButton;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

/**
 * Attached to each permission switch by updateSwitches, with the grant state it had then.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean granted;
    public final RequestPermissionActivity activity;

    public SwitchCheckedListener(boolean granted, RequestPermissionActivity activity) {
        this.granted = granted;
        this.activity = activity;
    }

    /**
     * Only the user turning on a switch whose permission is missing asks for it. The image switch
     * asks for the image and video permissions; the others stand for the audio request of their
     * API level. The switch is set back by updateSwitches when the screen resumes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked || granted) {
            return;
        }
        if (buttonView.getId() == R.id.swPermissionReadImage) {
            activity.storagePermissionLauncher.launch(activity.mediaPermissions);
        } else {
            activity.requestPermissions();
        }
    }
}
