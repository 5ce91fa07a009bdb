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

/** Views of dialog_upgrade_set_call: the premium prompt of the saved screen's call-screen action. */
public final class DialogUpgradeSetCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivGgUpgrade;

  public DialogUpgradeSetCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGgUpgrade) {
    this.rootView = rootView;
    this.ivGgUpgrade = ivGgUpgrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeSetCallBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_upgrade_set_call, null, false);
    int[] ids = {R.id.ivGgUpgrade};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new DialogUpgradeSetCallBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.ivGgUpgrade));
  }
}
