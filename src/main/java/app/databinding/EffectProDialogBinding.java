/*
 * Inflates the pro-effect dialog and keeps only its go button. inflate requires a crown image, the
 * go text and a title, in that order, and throws a NullPointerException naming the first one
 * missing.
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

public final class EffectProDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goButton;

  public EffectProDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goButton) {
    this.rootView = rootView;
    this.goButton = goButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectProDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_effect_pro, null, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      // The crown image and the title must both exist in the layout for inflate to succeed, even
      // though neither is stored.
      id = R.id.ivCrown;
      ImageView ivCrown = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView goButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and tvGo is stored as goButton.
      return new EffectProDialogBinding((ConstraintLayout) root, goButton);
    }
    // Example: if only the crown is missing, the block breaks on the first check with id equal to
    // R.id.ivCrown, so that name appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
