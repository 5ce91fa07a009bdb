package app.ringtone.scan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import xf.z_2;

/**
 * Opens the system write-settings screen, then the guide screen on top of it.
 */
public final class RequestWriteSettingsAction extends kg.m_2 implements jg.a_2 {
    public final OutputActivity activity;
    public final androidx.appcompat.app.d_2 dialog;

    @Override
    public final Object invoke() {
        Intent intent = new Intent("send_requesting_permission");
        activity.sendBroadcast(intent);
        androidx.activity.result.c_2 requestPermissionLauncher = activity.writeSettingsLauncher;
        Intent actionWriteSettings = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        try {
            // The package-scoped screen is tried first. If it raises ActivityNotFoundException,
            // the generic write-settings screen is launched instead.
            Intent packageIntent = new Intent(actionWriteSettings.getAction(), Uri.parse("package:" + activity.getPackageName()));
            requestPermissionLauncher.a(packageIntent);
        } catch (ActivityNotFoundException e) {
            requestPermissionLauncher.a(actionWriteSettings);
        }
        // The guide is started after the settings launch, so it is placed above that screen.
        Intent guidePermission = new Intent(activity, GuidePermissionActivity.class);
        activity.startActivity(guidePermission);
        this.dialog.dismiss();
        return z_2.a;
    }

    public RequestWriteSettingsAction(OutputActivity activity, androidx.appcompat.app.d_2 dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

}
