/*
 * Holds direct references to a ViewPager2, its DotsIndicator, a TextView and a FrameLayout, all
 * under one ConstraintLayout root. Nothing is inflated or looked up here, so whoever builds the
 * views passes each one to the constructor, and getRoot hands back the root it was given for use
 * as screen or dialog content.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final FrameLayout introNativeAds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpagerIntro;

  public ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator indicator, @NonNull FrameLayout introNativeAds,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewpagerIntro) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.introNativeAds = introNativeAds;
    this.tvTitle = tvTitle;
    this.viewpagerIntro = viewpagerIntro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
