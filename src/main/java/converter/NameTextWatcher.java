/*
 * Caps the rename field at 40 characters. After an edit whose trimmed length is over 40, it
 * truncates the text, moves the cursor to the end and shows the too-long message. Any new change
 * hides the error again.
 */
package converter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;

import app.util.ViewUtils;
import app.databinding.DialogRenameBinding;
import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {
    public final DialogRenameBinding binding;
    public final ConvertAudioActivity context;

    public NameTextWatcher(DialogRenameBinding renameDialogBinding, ConvertAudioActivity convertAudioActivity) {
        this.binding = renameDialogBinding;
        this.context = convertAudioActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Length is measured after trimming, but the cut applies to the untrimmed text. For
        // example, 45 characters with 2 trailing spaces measure 43 and are cut to the first 40.
        if (editable != null && StringsKt.trim(editable).toString().length() > 40) {
            String substring = editable.toString().substring(0, 40);
            // setText re-enters this watcher, and the nested pass stops because the text now trims
            // to at most 40 characters. Its onTextChanged hides tvError before the lines below
            // show the message again.
            this.binding.edtRename.setText(substring);
            this.binding.edtRename.setSelection(substring.length());
            this.binding.tvError.setText(this.context.getString(R.string.file_to_long));
            TextView textView = this.binding.tvError;
            ViewUtils.visible(textView);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView textView = this.binding.tvError;
        // Every edit, including the truncation above, hides the error until afterTextChanged
        // decides otherwise.
        ViewUtils.invisible(textView);
    }
}
