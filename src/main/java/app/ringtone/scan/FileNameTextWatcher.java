/*
 * Limits the rename field to 40 characters and drives its error label. Every edit first hides
 * tvError. After an edit that leaves more than 40 characters (counted after trimming), the text is
 * cut to its first 40 and the too-long message is shown.
 */
package app.ringtone.scan;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import app.databinding.DialogRenameBinding;
import app.util.ViewUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameTextWatcher implements TextWatcher {
    public final DialogRenameBinding binding;
    public final OutputActivity activity;

    public FileNameTextWatcher(DialogRenameBinding dialogRenameBinding, OutputActivity outputActivity) {
        this.binding = dialogRenameBinding;
        this.activity = outputActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The length test trims whitespace but the cut does not. For example, 45 characters with 3
        // leading spaces trims to 42, so the raw text is cut to its first 40, spaces included.
        if (editable != null && StringsKt.trim(editable).length() > 40) {
            String nameFile = editable.subSequence(0, 40).toString();
            // setText runs this watcher again. onTextChanged hides tvError, and the 40-character
            // text fails the test, so the error shown just below stays visible. The caret is moved
            // to the end because setText resets it.
            binding.edtRename.setText(nameFile);
            binding.edtRename.setSelection(nameFile.length());
            String string = activity.getString(R.string.file_to_long);
            TextView textView = binding.tvError;
            textView.setText(string);
            Intrinsics.checkNotNullExpressionValue(textView, "bidingDialog.tvError");
            ViewUtils.visible(textView);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView textView = binding.tvError;
        Intrinsics.checkNotNullExpressionValue(textView, "bidingDialog.tvError");
        ViewUtils.gone(textView);
    }

}
