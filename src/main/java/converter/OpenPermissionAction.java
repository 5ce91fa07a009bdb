/*
 * Sends the user to grant the write-settings permission. It broadcasts send_requesting_permission,
 * launches the system write-settings screen through the activity's writeSettingsLauncher, and
 * opens GuidePermissionActivity. It then dismisses the dialog. Launching through the launcher
 * means the activity receives a result callback when the settings screen returns.
 */
package converter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPermissionAction extends Lambda implements Function0 {
    public final ConvertAudioActivity activity;
    public final AlertDialog dialog;

    public OpenPermissionAction(ConvertAudioActivity convertAudioActivity, AlertDialog alertDialog) {
        super(0);
        this.activity = convertAudioActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("send_requesting_permission");
        ConvertAudioActivity activity = this.activity;
        activity.sendBroadcast(intent);
        ActivityResultLauncher<Intent> launcher = activity.writeSettingsLauncher;
        Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        try {
            // The package: URI asks for this app's own entry. If no activity handles that intent,
            // launch throws ActivityNotFoundException.
            launcher.launch(new Intent(settingsIntent.getAction(), Uri.parse("package:" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // fall back to the settings screen without the package
            launcher.launch(settingsIntent);
        }
        // Started after whichever launch path ran.
        activity.startActivity(new Intent(activity, GuidePermissionActivity.class));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
