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

/** Views of dialog_allow: the permission prompt of the saved screen. */
public final class DialogAllowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvAllow;

  public DialogAllowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllowBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_allow, null, false);
    int[] ids = {R.id.tvAllow};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new DialogAllowBinding((ConstraintLayout) root, (TextView) root.findViewById(R.id.tvAllow));
  }
}
