package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/**
 * Binding for dialog_delete, the delete confirmation of the outputs screen.
 */
public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  public final TextView tvMessage;
  public final TextView tvCancel;
  public final TextView tvConfirm;

  private DialogDeleteBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvMessage = rootView.findViewById(R.id.tvMessage);
    tvCancel = rootView.findViewById(R.id.tvCancel);
    tvConfirm = rootView.findViewById(R.id.tvConfirm);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return new DialogDeleteBinding(inflater.inflate(R.layout.dialog_delete, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
