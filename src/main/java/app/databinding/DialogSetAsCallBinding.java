package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.daltavia.R;

/** Views of dialog_set_as_call: the call-screen choice of the saved screen. */
public final class DialogSetAsCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final RadioGroup rgSet;

  public DialogSetAsCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull RadioGroup rgSet) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.rgSet = rgSet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAsCallBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_set_as_call, null, false);
    int[] ids = {R.id.tvCancel, R.id.tvConfirm, R.id.rgSet};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new DialogSetAsCallBinding((ConstraintLayout) root, (TextView) root.findViewById(R.id.tvCancel), (TextView) root.findViewById(R.id.tvConfirm), (RadioGroup) root.findViewById(R.id.rgSet));
  }
}
