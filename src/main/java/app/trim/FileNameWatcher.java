/*
 * Watches the rename field of the save dialog. Every edit hides the error label. Once the trimmed
 * text is longer than 40 characters, the field is cut back to its first 40 characters and the
 * too-long message is shown.
 */
package app.trim;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import app.databinding.RenameDialogBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileNameWatcher implements TextWatcher {
    public final RenameDialogBinding $dialogBinding;
    public final TrimActivity $activity;

    public FileNameWatcher(RenameDialogBinding renameDialogBinding, TrimActivity trimActivity) {
        $dialogBinding = renameDialogBinding;
        $activity = trimActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The test counts trimmed text but the cut keeps the raw first 40 characters, so 45
        // characters that include 5 leading spaces pass unchanged.
        if (editable != null && StringsKt.trim(editable).length() > 40) {
            String charSequence = editable.subSequence(0, 40).toString();
            RenameDialogBinding renameDialogBinding = $dialogBinding;
            // setText re-enters this watcher: onTextChanged hides the label and the nested
            // afterTextChanged sees at most 40 characters, so it stops. That is why the message is
            // shown only after this call.
            renameDialogBinding.edtRename.setText(charSequence);
            // Places the cursor after the last kept character.
            renameDialogBinding.edtRename.setSelection(charSequence.length());
            renameDialogBinding.tvError.setText($activity.getString(R.string.file_to_long));
            TextView tvError = renameDialogBinding.tvError;
            Intrinsics.checkNotNullExpressionValue(tvError, "bidingDialog.tvError");
            ViewUtils.visible(tvError);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        TextView tvError = $dialogBinding.tvError;
        Intrinsics.checkNotNullExpressionValue(tvError, "bidingDialog.tvError");
        ViewUtils.gone(tvError);
    }
}
