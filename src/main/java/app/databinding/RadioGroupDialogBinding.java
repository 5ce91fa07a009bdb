/*
 * Wraps a ConstraintLayout root and a RadioGroup, reachable as both rgSet and radioGroup; the
 * caller supplies all views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgSet;

  /** The group under the name the quality listeners read. */
  @NonNull
  public final RadioGroup radioGroup;

  public RadioGroupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgSet,
      @NonNull TextView tvCancel, @NonNull TextView tvError, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rgSet = rgSet;
    // Both names hold the one RadioGroup argument, so a check change seen through one name is seen
    // through the other.
    this.radioGroup = rgSet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
