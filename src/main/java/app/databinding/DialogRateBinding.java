package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;
import com.willy.ratingbar.ScaleRatingBar;

import l3.a_2;
import l3.b_2;

/**
 * Rating dialog binding that exposes the ScaleRatingBar and tvRateNow. The other three texts are
 * required but not kept.
 */
public final class DialogRateBinding implements a_2 {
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
    missingId: {
      // Checks run in this order. The first missing ID ends the block and is the one named in the
      // exception.
      id = R.id.ratingbar;
      // A view found under this ID that is not a ScaleRatingBar fails with ClassCastException
      // instead.
      ScaleRatingBar ratingbar = (ScaleRatingBar) b_2.a(id, rootView);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvBgIcon;
      TextView tvBgIcon = (TextView) b_2.a(id, rootView);
      if (tvBgIcon == null) {
        break missingId;
      }

      id = R.id.tvMessageRate;
      TextView tvMessageRate = (TextView) b_2.a(id, rootView);
      if (tvMessageRate == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      TextView tvRateNow = (TextView) b_2.a(id, rootView);
      if (tvRateNow == null) {
        break missingId;
      }

      id = R.id.tvTitleRate;
      TextView tvTitleRate = (TextView) b_2.a(id, rootView);
      if (tvTitleRate == null) {
        break missingId;
      }

      return new DialogRateBinding((ConstraintLayout) rootView, ratingbar, tvRateNow);
    }
    // id is the last ID assigned before the break, and it is resolved through the inflated view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
