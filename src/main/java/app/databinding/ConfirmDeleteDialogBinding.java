/*
 * Inflates the delete-confirmation dialog layout without a parent and binds its cancel, confirm
 * and title texts. inflate looks up four ids in a fixed order and returns a binding only if all of
 * them exist. The first one absent is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDeleteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  public ConfirmDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params
    // when it is inflated.
    View root = inflater.inflate(R.layout.dialog_confirm_delete, null, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      // The animation view must exist in the layout for inflate to succeed, though the binding
      // exposes only the three text views.
      id = R.id.laDelete;
      LottieAnimationView laDelete = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (laDelete == null) {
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
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Field names differ from the ids: tvCancel becomes cancelButton, tvConfirm becomes
      // confirmButton and tvTitle becomes titleText.
      return new ConfirmDeleteDialogBinding((ConstraintLayout) root, cancelButton,
          confirmButton, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
