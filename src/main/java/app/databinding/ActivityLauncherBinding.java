package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the splash screen (activity_launcher), built by LauncherActivity.initBinding.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /** ivAnimaChangeColor: the overlay that plays the colour change. */
  @NonNull
  public final ImageView colorOverlay;

  @NonNull
  public final ImageView ivFirstAppName;

  /** ivLastAppName: its drawable is swapped when the colour change starts. */
  @NonNull
  public final ImageView titleImage;

  /** ivLogo */
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final View view;

  @NonNull
  public final View viewCenterVertical;

  public ActivityLauncherBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAnimaChangeColor,
      @NonNull ImageView ivFirstAppName, @NonNull ImageView ivLastAppName, @NonNull ImageView ivLogo,
      @NonNull View view, @NonNull View viewCenterVertical) {
    this.root = root;
    this.colorOverlay = ivAnimaChangeColor;
    this.ivFirstAppName = ivFirstAppName;
    this.titleImage = ivLastAppName;
    this.logoView = ivLogo;
    this.view = view;
    this.viewCenterVertical = viewCenterVertical;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
