/*
 * Applies the sound type picked in the set-as dialog to the selected item on the saved screen. For
 * the notification, alarm and ringtone options, it records a type on the view model. It then
 * either asks for the write-settings permission or, when that is granted, broadcasts a change and
 * sets the sound. The contact option copies the item and shows an interstitial ad before going on.
 * The dialog closes afterwards in every case.
 */
package app.saved.progress;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.o_2;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import app.databinding.DialogSetAsRingtoneBinding;
import com.applovin.exoplayer2.analytics.e_2;
import ads.nativead.AdManager;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RingtoneTypeAction extends Lambda implements Function0 {
  public final DialogSetAsRingtoneBinding binding;
  public final SavedActivity activity;
  public final AlertDialog dialog;

  public RingtoneTypeAction(final DialogSetAsRingtoneBinding binding, final SavedActivity activity,
      final AlertDialog dialog) {
    super(0);
    this.binding = binding;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    switch(binding.radioGroup.getCheckedRadioButtonId()) {
      case R.id.rbNotify:
        int requestCode = SavedActivity.requestCode;
        // The type is stored before the permission check, so it stays set on the view model even
        // when only the allow dialog is shown.
        activity.getViewModel().ringtoneType = o_2.x(2);
        if (!Settings.System.canWrite(activity.getApplicationContext())) {
          SavedActivity.showAllowDialog(activity);
        } else {
          // This path runs only once Settings.System.canWrite reports that the app may change
          // system settings.
          Intent intent = new Intent("send_change_ring");
          activity.sendBroadcast(intent);

          activity.getViewModel().setAsRingtone(activity);
        }
        break;
      case R.id.rbContact:
        requestCode = SavedActivity.requestCode;
        if (activity.getViewModel().hasSelectedItem()) {
          Item selected = activity.getViewModel().getSelectedItem();
          SavedActivity target = activity;
          // The copy keeps the title, URL, URI, duration and size but takes id 0. It is made only
          // when the view model reports a selected item.
          Item copy = new Item(0L, selected.getTitle(), selected.getUrl(), selected.getUri(), selected.getDuration(),
              selected.getSize());

          String tag = AdManager.TAG;
          // show the interstitial first, then continue with the copied item
          AdManager.Holder.INSTANCE
              .showInterstitial((Activity) target, new e_2(2, target, copy));
        }
        break;
      case R.id.rbAlarm:
        requestCode = SavedActivity.requestCode;
        activity.getViewModel().ringtoneType = o_2.x(3);
        if (!Settings.System.canWrite(activity.getApplicationContext())) {
          SavedActivity.showAllowDialog(activity);
        } else {
          Intent intent = new Intent("send_change_ring");
          activity.sendBroadcast(intent);

          activity.getViewModel().setAsRingtone(activity);
        }
        break;
      case R.id.rbRingtone:
        requestCode = SavedActivity.requestCode;
        activity.getViewModel().ringtoneType = o_2.x(1);
        if (!Settings.System.canWrite(activity.getApplicationContext())) {
          SavedActivity.showAllowDialog(activity);
        } else {
          Intent intent = new Intent("send_change_ring");
          activity.sendBroadcast(intent);

          activity.getViewModel().setAsRingtone(activity);
        }
    }

    // Reached after every branch, including an unchecked group whose id matches no case, so the
    // dialog closes even when nothing was applied.
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
