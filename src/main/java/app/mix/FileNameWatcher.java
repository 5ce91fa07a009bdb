/*
 * Keeps a rename field to at most 40 characters and shows or hides its error label. Every edit
 * first hides the error in onTextChanged. Then afterTextChanged cuts an over-long name and shows
 * the error again.
 */
package app.mix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.mix.MixActivity;

import app.databinding.RenameDialogBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileNameWatcher implements TextWatcher {
    public final RenameDialogBinding binding;
    public final MixActivity activity;

    public FileNameWatcher(RenameDialogBinding binding, MixActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String string;
        // Cut names whose trimmed length exceeds 40 characters and show the error text
        if (editable != null && StringsKt.trim(editable).length() > 40) {
            // The cut takes the first 40 characters of the untrimmed text, so leading spaces
            // count; e.g. two spaces plus 40 letters trims to 42, which is over 40, and keeps the
            // two spaces plus 38 letters.
            string = editable.subSequence(0, 40).toString();
            RenameDialogBinding anon = this.binding;
            // setText re-enters this watcher, and its onTextChanged hides the error, so the error
            // must be made visible only after this call.
            anon.edtRename.setText(string);
            anon.edtRename.setSelection(string.length());
            String errorText = this.activity.getString(R.string.file_to_long);
            TextView tvError = this.binding.tvError;
            tvError.setText(errorText);
            Intrinsics.checkNotNullExpressionValue(tvError, "bidingDialog.tvError");
            ViewUtils.visible(tvError);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView tvError = this.binding.tvError;
        Intrinsics.checkNotNullExpressionValue(tvError, "bidingDialog.tvError");
        ViewUtils.gone(tvError);
    }
}
