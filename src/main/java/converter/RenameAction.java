/*
 * Checks the name typed in the rename dialog and, if it passes, renames the clicked item while
 * keeping its folder and extension. The checks run in order: empty, rejected by FileNameValidator,
 * target already exists, longer than 40 characters. The first failure shows its message in tvError
 * and keeps the dialog open. A passing name is stored in viewModel.renameFile and then renamed
 * through renameVideo on API 30 and above, or directly with a media scan below that.
 */
package converter;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;

import kotlin.Unit;
import app.databinding.DialogRenameBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import toast.ToastHelper;
import format.FileNameValidator;

import java.io.File;
import kotlin.io.FilesKt;

public final class RenameAction extends Lambda implements Function0 {
    public final ConvertAudioActivity activity;
    public final DialogRenameBinding binding;
    public final AlertDialog dialog;

    public RenameAction(ConvertAudioActivity convertAudioActivity, DialogRenameBinding renameDialogBinding, AlertDialog alertDialog) {
        super(0);
        this.activity = convertAudioActivity;
        this.binding = renameDialogBinding;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        ConvertAudioActivity activity = this.activity;
        ConvertAudioViewModel viewModel = activity.getViewModel();
        DialogRenameBinding binding = this.binding;
        // Surrounding spaces are dropped, so "  song " becomes "song".
        String nameFile = StringsKt.trim(binding.edtRename.getText().toString()).toString();
        String parent = new File(viewModel.getClickedItem().getUrl()).getParent();
        // Keeps the original folder and extension: renaming /music/a.mp3 to b gives /music/b.mp3.
        // A file without an extension gets a name ending in a dot.
        File file = new File(parent, nameFile + "." + FilesKt.getExtension(new File(viewModel.getClickedItem().getUrl())));
        // null once the rename has been started; otherwise 0 empty, 1 invalid, 2 exists, 3 too long
        Integer error;
        if (TextUtils.isEmpty(StringsKt.trim(nameFile).toString())) {
            error = 0;
        } else if (FileNameValidator.isValidName(nameFile)) {
            // Existence is tested before length, so a long name that already exists reports code
            // 2.
            if (file.exists()) {
                error = 2;
            } else if (nameFile.length() > 40) {
                error = 3;
            } else {
                // Set before either rename path, so the view model holds the target whichever path
                // runs.
                viewModel.renameFile = file;
                if (Build.VERSION.SDK_INT >= 30) {
                    viewModel.renameVideo(activity);
                } else if (new File(viewModel.getClickedItem().getUrl()).renameTo(file)) {
                    // The listener runs once for each scanned path and acts only on the ones that
                    // come back with a uri.
                    MediaScannerConnection.scanFile(activity, new String[]{viewModel.getClickedItem().getUrl(), file.getAbsolutePath()}, null,
                            new UpdateVideoScanListener(viewModel));
                } else {
                    String message = activity.getString(R.string.message_something_wrong);
                    Toast previous = ToastHelper.currentToast;
                    if (previous != null) {
                        previous.cancel();
                    }
                    Toast toast = Toast.makeText(activity, message, 0);
                    ToastHelper.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
                // Marks the rename as started even when the direct rename failed and a toast was
                // shown, so the dialog still closes.
                error = null;
            }
        } else {
            error = 1;
        }
        if (error != null) {
            // Unboxing cannot meet null here, because the null case took the other branch.
            int code = error;
            TextView tvError = binding.tvError;
            // Each code sets its own message, and setVisibility(0) is View.VISIBLE, which makes
            // the error show.
            if (code != 0) {
                if (code != 1) {
                    if (code != 2) {
                        if (code == 3) {
                            tvError.setText(activity.getString(R.string.file_to_long));
                            tvError.setVisibility(0);
                        }
                    } else {
                        tvError.setText(activity.getString(R.string.file_exist));
                        tvError.setVisibility(0);
                    }
                } else {
                    tvError.setText(activity.getString(R.string.file_invalid));
                    tvError.setVisibility(0);
                }
            } else {
                tvError.setText(activity.getString(R.string.please_enter_name));
                tvError.setVisibility(0);
            }
        } else {
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
