package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/**
 * Binding for dialog_allow_permission, the write-settings request of the outputs screen.
 */
public final class DialogAllowPermissionBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  public final TextView tvAllow;

  private DialogAllowPermissionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvAllow = rootView.findViewById(R.id.tvAllow);
  }

  @NonNull
  public static DialogAllowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return new DialogAllowPermissionBinding(
        inflater.inflate(R.layout.dialog_allow_permission, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
