package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.daltavia.R;

/**
 * Binding for the premium screen (activity_premium), built by PremiumActivity.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clYearly;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbPremium;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final TextView tvContinute;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlySale;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.clYearly = required(rootView, R.id.clYearly);
    this.ivBack = required(rootView, R.id.ivBack);
    this.pbPremium = required(rootView, R.id.pbPremium);
    this.rvPremium = required(rootView, R.id.rvPremium);
    this.tvContinute = required(rootView, R.id.tvContinute);
    this.tvDiscount = required(rootView, R.id.tvDiscount);
    this.tvMonthly = required(rootView, R.id.tvMonthly);
    this.tvWeekly = required(rootView, R.id.tvWeekly);
    this.tvYearly = required(rootView, R.id.tvYearly);
    this.tvYearlySale = required(rootView, R.id.tvYearlySale);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityPremiumBinding((ConstraintLayout) inflater.inflate(R.layout.activity_premium, null, false));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
