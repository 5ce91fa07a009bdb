/*
 * Inflates a dialog layout, requires five views, and exposes an EditText, three TextViews and the
 * root. The EditText and the error TextView can also be reached through a second pair of field
 * names, renameEdit and errorText. These point at the very same objects, so a change made through
 * either name shows in both. In inflate, all lookups must succeed before the constructor stores
 * anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtRename;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvError;

  /** edtRename and tvError as NameTextWatcher reads them. */
  @NonNull
  public final EditText renameEdit;

  /**
   * Same object as tvError, assigned from the same constructor argument.
   */
  @NonNull
  public final TextView errorText;

  public DialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtRename,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.edtRename = edtRename;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    // Both aliases are set from the same arguments as edtRename and tvError, so each pair refers
    // to one view.
    this.renameEdit = edtRename;
    this.errorText = tvError;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_rename, null, false);
    int id;
    // A break sends control to the error path with id naming the view that was not found; tvTitle
    // must be present but is not kept.
    missingId: {
      id = R.id.edtRename;
      EditText edtRename = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRename == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRenameBinding((ConstraintLayout) rootView, edtRename, tvCancel, tvConfirm,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
