/*
 * Enforces the 40-character limit on the rename field and manages the field's error line. Every
 * edit hides the error in onTextChanged. afterTextChanged then cuts an over-long entry back and
 * shows the too-long message.
 */
package app.saved.progress;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import app.databinding.DialogRenameBinding;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {
  public final DialogRenameBinding binding;
  public final SavedActivity activity;

  public NameTextWatcher(final DialogRenameBinding binding, final SavedActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(final Editable s) {
    // cut the name back to 40 characters and show the length error
    if (s != null && StringsKt.trim((CharSequence)s).length() > 40) {
      // The limit is tested on the trimmed text, but the cut keeps the first 40 characters as
      // typed. So two spaces followed by 41 letters keeps the two spaces and 38 letters.
      String truncated = s.subSequence(0, 40).toString();
      DialogRenameBinding renameBinding = binding;
      // setText re-enters this watcher: onTextChanged hides the error, and the 40-character text
      // then passes the check. The error therefore has to be shown after this call, as the lines
      // below do.
      renameBinding.renameEdit.setText(truncated);
      renameBinding.renameEdit.setSelection(truncated.length());
      String message = activity.getString(R.string.file_to_long);
      TextView errorView = renameBinding.errorText;
      errorView.setText(message);
      Intrinsics.checkNotNullExpressionValue(errorView, "bidingDialog.tvError");
      ViewUtils.visible(errorView);
    }

  }

  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count,
      final int after) {

  }

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before,
      final int count) {
    TextView errorView = binding.errorText;
    Intrinsics.checkNotNullExpressionValue(errorView, "bidingDialog.tvError");
    ViewUtils.invisible(errorView);
  }
}
