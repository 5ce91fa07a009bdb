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

/** Views of dialog_set_ringtone: the set-as-ringtone confirmation of the saved screen. */
public final class DialogSetRingtoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirm;

  public DialogSetRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_set_ringtone, null, false);
    int[] ids = {R.id.tvCancel, R.id.tvConfirm};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new DialogSetRingtoneBinding((ConstraintLayout) root, (TextView) root.findViewById(R.id.tvCancel), (TextView) root.findViewById(R.id.tvConfirm));
  }
}
