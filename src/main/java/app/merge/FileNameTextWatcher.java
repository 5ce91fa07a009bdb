/*
 * Watches the rename dialog's text field. Every edit hides the error label. After an edit, a name
 * whose trimmed length exceeds 40 characters is cut back to 40 and a too-long message is shown.
 */
package app.merge;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.RenameDialogBinding;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.merge.MergeActivity;

import kotlin.text.StringsKt;

public final class FileNameTextWatcher implements TextWatcher {
    public final RenameDialogBinding dialogBinding;
    public final MergeActivity activity;

    public FileNameTextWatcher(RenameDialogBinding dialogBinding, MergeActivity activity) {
        this.dialogBinding = dialogBinding;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // File names are capped at 40 characters.
        if (s != null && StringsKt.trim(s).length() > 40) {
            String limitedText = s.subSequence(0, 40).toString();
            RenameDialogBinding dialogBinding = this.dialogBinding;
            // setText re-enters this watcher: onTextChanged hides the error again and
            // afterTextChanged sees at most 40 characters and stops. That is why the error is made
            // visible only after the reset.
            dialogBinding.edtRename.setText(limitedText);
            // Keeps the cursor at the end of the shortened text.
            dialogBinding.edtRename.setSelection(limitedText.length());
            String string = this.activity.getString(R.string.file_to_long);
            TextView tvError = dialogBinding.tvError;
            tvError.setText(string);
            ViewUtils.visible(tvError);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView tvError = this.dialogBinding.tvError;
        ViewUtils.gone(tvError);
    }
}
