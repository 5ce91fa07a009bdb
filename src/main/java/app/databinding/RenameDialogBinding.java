/*
 * Inflates the dialog_quality_output layout, checks thirteen views in a fixed order, and returns a
 * binding. It holds the root, an EditText, the rbHigh RadioButton, the RadioGroup and four
 * TextViews. Lookups stop at the first null, and the exception names that one ID, so a layout
 * missing several views reports only the earliest in the order below. The other looked-up views
 * must exist but are not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenameDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtRename;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioGroup rgSet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSourceName;

  public RenameDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtRename,
      @NonNull RadioButton rbHigh, @NonNull RadioGroup rgSet, @NonNull TextView tvCancel,
      @NonNull TextView tvError, @NonNull TextView tvSave, @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.edtRename = edtRename;
    this.rbHigh = rbHigh;
    this.rgSet = rgSet;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvSave = tvSave;
    this.tvSourceName = tvSourceName;
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated resource is dialog_quality_output, so edits to that file decide which of these
    // lookups succeed.
    View rootView = inflater.inflate(R.layout.dialog_quality_output, null, false);
    int id;
    // id always holds the ID being searched for; a break leaves it naming the absent view for the
    // message after the block.
    missingId: {
      id = R.id.edtRename;
      EditText edtRename = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRename == null) {
        break missingId;
      }

      id = R.id.rbGood;
      RadioButton rbGood = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rbHigh;
      // rbHigh is the only one of the three RadioButtons kept on the binding; rbGood and rbLow are
      // only checked for presence.
      RadioButton rbHigh = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rbLow;
      RadioButton rbLow = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rgSet;
      // rgSet is searched after its buttons; the order here only affects which ID the error names
      // when several are missing.
      RadioGroup rgSet = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSet == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleQuality;
      TextView tvTitleQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuality == null) {
        break missingId;
      }

      id = R.id.tvTitleSourceName;
      TextView tvTitleSourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSourceName == null) {
        break missingId;
      }

      // Seven of the thirteen looked-up views go to the constructor along with the root.
      return new RenameDialogBinding((ConstraintLayout) rootView, edtRename, rbHigh, rgSet,
          tvCancel, tvError, tvSave, tvSourceName);
    }
    // Example: with tvTitleQuality removed from the layout, the first eleven lookups pass and the
    // twelfth returns null. id still equals R.id.tvTitleQuality, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
