/*
 * Inflates a layout, confirms that five views exist, and returns a binding holding the root, a
 * ScaleRatingBar and the tvRateNow TextView. Callers read or listen to the rating widget through
 * the ratingbar field. If any of the five IDs is absent, so that a lookup returns null, inflate
 * throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleRatingBar ratingbar;

  @NonNull
  public final TextView tvRateNow;

  public DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleRatingBar ratingbar, @NonNull TextView tvRateNow) {
    this.rootView = rootView;
    this.ratingbar = ratingbar;
    this.tvRateNow = tvRateNow;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_rate, null, false);
    int id;
    // id tracks the current lookup, so a break carries the missing ID to the error after the
    // block.
    missingId: {
      id = R.id.ratingbar;
      // The cast to ScaleRatingBar throws ClassCastException if the view under this ID is of
      // another type.
      ScaleRatingBar ratingbar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvBgIcon;
      TextView tvBgIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgIcon == null) {
        break missingId;
      }

      id = R.id.tvMessageRate;
      TextView tvMessageRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRate == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      TextView tvRateNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      id = R.id.tvTitleRate;
      TextView tvTitleRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRate == null) {
        break missingId;
      }

      return new DialogRateBinding((ConstraintLayout) rootView, ratingbar, tvRateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
