/*
 * Holds the views of an exit dialog: the root, a divider, a nested native-ad frame binding and a
 * title text. The constructor stores what it is given, and no lookup happens in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.binding.NativeAdFrameBinding;
import androidx.viewbinding.ViewBinding;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final NativeAdFrameBinding nativeAdLayout;

  @NonNull
  public final TextView titleText;

  /** The tap-to-exit text under the name ExitConfirmDialog reads. */
  @NonNull
  public final TextView tvTapAgainToExit;

  /**
   * The titleText argument is stored in both titleText and tvTapAgainToExit, so those two fields
   * always refer to the same TextView.
   */
  public ExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdFrameBinding nativeAdLayout, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.nativeAdLayout = nativeAdLayout;
    this.titleText = titleText;
    this.tvTapAgainToExit = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
