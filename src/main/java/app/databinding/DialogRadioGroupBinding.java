/*
 * Wraps a ConstraintLayout root and its RadioGroup. Callers build it with views they have already
 * found, and only the root and the group are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogRadioGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgSet;

  public DialogRadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgSet,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rgSet = rgSet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
