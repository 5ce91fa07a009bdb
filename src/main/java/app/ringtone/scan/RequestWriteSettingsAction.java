/*
 * Sends the user to the system write-settings permission. It broadcasts send_requesting_permission
 * and launches the MANAGE_WRITE_SETTINGS screen through the activity's writeSettingsLauncher. Then
 * it starts GuidePermissionActivity and dismisses the dialog.
 */
package app.ringtone.scan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;

public final class RequestWriteSettingsAction extends Lambda implements Function0 {
    public final OutputActivity activity;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        Intent intent = new Intent("send_requesting_permission");
        activity.sendBroadcast(intent);
        ActivityResultLauncher requestPermissionLauncher = activity.writeSettingsLauncher;
        Intent actionWriteSettings = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        try {
            // The package: URI points at this app's own entry. If no activity handles that form,
            // the catch launches the bare settings action instead.
            Intent packageIntent = new Intent(actionWriteSettings.getAction(), Uri.parse("package:" + activity.getPackageName()));
            requestPermissionLauncher.launch(packageIntent);
        } catch (ActivityNotFoundException e) {
            requestPermissionLauncher.launch(actionWriteSettings);
        }
        // The guide screen is started in both cases, after the launch, whether or not the fallback
        // was used.
        Intent guidePermission = new Intent(activity, GuidePermissionActivity.class);
        activity.startActivity(guidePermission);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public RequestWriteSettingsAction(OutputActivity activity, AlertDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

}
