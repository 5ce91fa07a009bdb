package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.valledex.daltavia.ui.component.premium.CustomGradientBorderTextView;

/** Binding of fragment_setting (SettingsFragment), built by hand in the fragment. */
public final class ResultDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivBgOptionQuality;

  @NonNull
  public final ImageView ivBgPrivacy;

  @NonNull
  public final ImageView ivBgPro;

  @NonNull
  public final ImageView ivGgUpgrade;

  @NonNull
  public final LottieAnimationView laPermission;

  @NonNull
  public final TextView tvCurrentOutput;

  @NonNull
  public final TextView tvCurrentQuality;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final CustomGradientBorderTextView tvTitleUpgrade;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersion;

  /** The quality label under the name SaveQualityAction sets: the one that shows the current quality. */
  @NonNull
  public final TextView tvQuality;

  public ResultDialogBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBgOptionQuality, @NonNull ImageView ivBgPrivacy, @NonNull ImageView ivBgPro, @NonNull ImageView ivGgUpgrade, @NonNull LottieAnimationView laPermission, @NonNull TextView tvCurrentOutput, @NonNull TextView tvCurrentQuality, @NonNull TextView tvRemoveAds, @NonNull CustomGradientBorderTextView tvTitleUpgrade, @NonNull TextView tvUnlock, @NonNull TextView tvUpgrade, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBgOptionQuality = ivBgOptionQuality;
    this.ivBgPrivacy = ivBgPrivacy;
    this.ivBgPro = ivBgPro;
    this.ivGgUpgrade = ivGgUpgrade;
    this.laPermission = laPermission;
    this.tvCurrentOutput = tvCurrentOutput;
    this.tvCurrentQuality = tvCurrentQuality;
    this.tvQuality = tvCurrentQuality;
    this.tvRemoveAds = tvRemoveAds;
    this.tvTitleUpgrade = tvTitleUpgrade;
    this.tvUnlock = tvUnlock;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
