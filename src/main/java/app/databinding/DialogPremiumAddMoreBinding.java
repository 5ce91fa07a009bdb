/*
 * Inflates a dialog layout holding an ImageView, two LottieAnimationViews and two TextViews. It
 * checks in order that all five are present and returns a binding that keeps the root and tvAllow.
 * Lookups run top to bottom, so when several IDs are missing, the exception reports the first one
 * in that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPremiumAddMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllow;

  public DialogPremiumAddMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
  }

  @NonNull
  public static DialogPremiumAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_premium_add_more, null, false);
    int id;
    // Each step assigns id before its lookup, so a break leaves the block with id still naming the
    // view that came back null.
    missingId: {
      id = R.id.ivGgUpgrade;
      ImageView ivGgUpgrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGgUpgrade == null) {
        break missingId;
      }

      id = R.id.laDelete;
      // The cast assumes the view under this ID is a LottieAnimationView; a view of another type
      // throws ClassCastException instead of the missing-view error.
      LottieAnimationView laDelete = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (laDelete == null) {
        break missingId;
      }

      id = R.id.laPermission;
      LottieAnimationView laPermission = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (laPermission == null) {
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

      return new DialogPremiumAddMoreBinding((ConstraintLayout) rootView, tvAllow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
