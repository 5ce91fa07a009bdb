/*
 * Starts the write-settings permission flow from a dialog on the saved screen. It broadcasts that
 * a permission request is under way and launches the system write-settings screen through the
 * activity's result launcher. It then opens the guide activity on top and closes the dialog.
 */
package app.saved.progress;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionSettingsAction extends Lambda implements Function0 {
  public final SavedActivity activity;
  public final AlertDialog dialog;

  public PermissionSettingsAction(final SavedActivity activity, final AlertDialog dialog) {
    super(0);
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    Context context = activity;
    Intent intent = new Intent("send_requesting_permission");
    context.sendBroadcast(intent);
    ActivityResultLauncher<Intent> launcher = activity.pickRingtoneLauncher;
    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");

    // open the app's own write-settings page, falling back to the generic screen
    try {
      // The page is addressed with a package: URI built from this app's package name. If no
      // activity handles that URI, the catch launches the action-only intent, which opens the
      // general list instead.
      launcher.launch(new Intent(settingsIntent.getAction(),
          Uri.parse("package:" + activity.getPackageName())));
    } catch (ActivityNotFoundException e) {
      launcher.launch(settingsIntent);
    }

    activity.startActivity(new Intent(activity,
        GuidePermissionActivity.class));
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
