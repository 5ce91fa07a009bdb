/*
 * Sends the user to the system screen for the write-settings permission. It then opens a guide
 * screen and closes the dialog that offered the step.
 */
package app.contact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public final class PermissionRequestAction extends Lambda implements Function0 {
    public final ContactActivity activity;
    public final AlertDialog dialog;

    public PermissionRequestAction(ContactActivity contactActivity, AlertDialog dialog) {
        super(0);
        this.activity = contactActivity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        ContactActivity contactActivity = this.activity;
        // The send_requesting_permission broadcast goes out before either activity is launched.
        contactActivity.sendBroadcast(new Intent("send_requesting_permission"));
        ActivityResultLauncher launcher = contactActivity.permissionLauncher;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        try {
            // This first targets the app's own page through a package: URI; the activity's
            // permissionLauncher receives the result.
            launcher.launch(new Intent(intent.getAction(), Uri.parse("package:" + contactActivity.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            // If no activity handles the package-specific intent, this falls back to the general
            // write-settings screen without a URI.
            launcher.launch(intent);
        }
        // Whichever settings intent ran, the guide activity is started after it and the dialog is
        // dismissed last.
        contactActivity.startActivity(new Intent(contactActivity, GuidePermissionActivity.class));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
