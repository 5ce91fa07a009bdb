/*
 * Binds an already inflated permission layout. bind checks three child ids in order and throws a
 * NullPointerException naming the first one that is missing. If all three are found, it keeps the
 * root and the allow-permission text. SelectAudioBinding calls bind on the view it finds under
 * R.id.layoutPermission.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allowPermissionText;

  public LayoutPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowPermissionText) {
    this.rootView = rootView;
    this.allowPermissionText = allowPermissionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here. rootView must already be the root of the permission layout and must
   * be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // ivPermission and tvMessage must both be present for bind to succeed, even though only
      // tvAllowPermission is stored.
      id = R.id.ivPermission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tvAllowPermission;
      TextView tvAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowPermission == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutPermissionBinding((ConstraintLayout) rootView, tvAllowPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
