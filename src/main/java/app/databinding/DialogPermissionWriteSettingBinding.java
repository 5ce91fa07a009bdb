/*
 * Inflates a dialog layout, verifies that three views exist, and keeps the root and the tvAllow
 * TextView for callers. The check runs in inflate before the constructor. A binding from inflate
 * therefore comes only from a layout with all three IDs present; a binding built by calling the
 * constructor directly gets no such check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionWriteSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllow;

  public DialogPermissionWriteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
  }

  @NonNull
  public static DialogPermissionWriteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_permission_write_setting, null, false);
    int id;
    // The block exits early through break, with id naming the view just searched for; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.ivPermission;
      ImageView ivPermission = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogPermissionWriteSettingBinding((ConstraintLayout) rootView, tvAllow);
    }
    // Example: if tvMessage is absent, id still holds R.id.tvMessage, and the exception text ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
