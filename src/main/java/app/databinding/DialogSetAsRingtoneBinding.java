/*
 * Holds typed references to the views of the set-as-ringtone dialog layout so callers avoid
 * repeated id lookups. inflate builds the view tree with no parent, checks that every required id
 * is present beneath the root, and then constructs the binding. getRoot hands back that root. The
 * fields are final and filled once in the constructor, so a binding always refers to the single
 * tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSetAsRingtoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView confirmText;

  /**
   * Argument order differs from field order, with the radio group before the two texts. Cancel and
   * confirm are both TextViews, so swapping them at a call site would compile but wire the wrong
   * views.
   */
  public DialogSetAsRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAsRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached, and the
    // root's XML layout attributes are not turned into LayoutParams here.
    View rootView = inflater.inflate(R.layout.dialog_set_as_ringtone, null, false);
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    // A break leaves this block with id still naming the view that failed, so control skips the
    // return and reaches the throw. For example, if rbNotify is absent the exception names
    // rbNotify, and the ids after it are never checked.
    missingId: {
      id = R.id.rbAlarm;
      RadioButton rbAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rbAlarm == null) {
        break missingId;
      }

      id = R.id.rbContact;
      RadioButton rbContact = ViewBindings.findChildViewById(rootView, id);
      if (rbContact == null) {
        break missingId;
      }

      id = R.id.rbNotify;
      RadioButton rbNotify = ViewBindings.findChildViewById(rootView, id);
      if (rbNotify == null) {
        break missingId;
      }

      id = R.id.rbRingtone;
      RadioButton rbRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rbRingtone == null) {
        break missingId;
      }

      id = R.id.rgSet;
      RadioGroup rgSet = ViewBindings.findChildViewById(rootView, id);
      if (rgSet == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogSetAsRingtoneBinding((ConstraintLayout) rootView, rgSet, tvCancel,
          tvConfirm);
    }
    // getResourceName turns the numeric id into its qualified resource name for a readable
    // message, so failure is reported as an exception rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
