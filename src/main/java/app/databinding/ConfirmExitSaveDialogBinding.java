/*
 * Inflates the exit-and-save confirmation dialog and exposes its two buttons. inflate requires
 * four child ids, checked in the order icon, cancel, confirm, title. It throws a
 * NullPointerException that names the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmExitSaveDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  public ConfirmExitSaveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmExitSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_confirm_exit_save, null, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      // The icon and the title text must be present for inflate to succeed, even though no field
      // keeps them.
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and only the cancel and confirm texts are passed on,
      // as cancelButton and confirmButton.
      return new ConfirmExitSaveDialogBinding((ConstraintLayout) root, cancelButton,
          confirmButton);
    }
    // Example: a layout lacking tvTitle passes the first three checks and breaks with id set to
    // R.id.tvTitle, so the message ends with that resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
