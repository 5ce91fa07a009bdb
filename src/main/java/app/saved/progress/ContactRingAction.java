/*
 * Sends the choice made in a radio-group dialog to the next screen for the item held by the saved
 * screen's view model. The contact option opens the contact picker and the call-screen option
 * opens the photo picker. Both pass the selected item as a serializable extra, and the dialog is
 * closed afterwards in every case.
 */
package app.saved.progress;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity;

import app.databinding.DialogRadioGroupBinding;

import java.io.Serializable;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContactRingAction extends Lambda implements Function0 {
  public final DialogRadioGroupBinding binding;
  public final SavedActivity activity;
  public final AlertDialog dialog;

  public ContactRingAction(final DialogRadioGroupBinding binding, final SavedActivity activity,
      final AlertDialog dialog) {
    super(0);
    this.binding = binding;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    // Nothing is started when no button is checked or when the view model has no selected item,
    // but the dialog below still closes.
    switch(binding.radioGroup.getCheckedRadioButtonId()) {
      case R.id.rbContactScreen:
        int requestCode = SavedActivity.requestCode;
        if (activity.getViewModel().hasSelectedItem()) {
          Intent intent = new Intent((Context)activity, ContactActivity.class);
          // This flag tells the next screen which flow it is in: false here, together with the
          // pick-contact flag, and true in the call-screen branch.
          intent.putExtra("key_set_call_default_or_contact", false);
          intent.putExtra("key_pick_contact", true);
          intent.putExtra("audio_extra", (Serializable)activity.getViewModel().getSelectedItem());
          activity.startActivity(intent);
        }
        break;
      case R.id.rbCallScreen:
        requestCode = SavedActivity.requestCode;
        if (activity.getViewModel().hasSelectedItem()) {
          Intent intent = new Intent((Context)activity, SelectPhotoActivity.class);
          intent.putExtra("key_set_call_default_or_contact", true);
          intent.putExtra("audio_extra", (Serializable)activity.getViewModel().getSelectedItem());
          activity.startActivity(intent);
        }
    }

    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
