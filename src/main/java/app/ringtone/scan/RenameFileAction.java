/*
 * Checks the name typed in the rename dialog and, if it is valid, renames the item in
 * itemClickMore within its folder while keeping its extension. An empty name or a failed check
 * yields a code that puts a matching message in tvError and leaves the dialog open. A valid name
 * is stored as renameTarget. It is then applied through requestRename on API 30 and above, or
 * through File.renameTo below that, followed by a media scan. Any valid name broadcasts
 * send_change_ring and dismisses the dialog, even when the old-API rename fails.
 */
package app.ringtone.scan;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.ItemOutput;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import app.databinding.DialogRenameBinding;
import toast.ToastHelper;
import format.FileNameValidator;
import kotlin.Unit;

import java.io.File;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;

public final class RenameFileAction extends Lambda implements Function0 {
    public final OutputActivity activity;
    public final DialogRenameBinding binding;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        Integer num;
        OutputActivity context = this.activity;
        OutputViewModel outputVM = context.getViewModel();
        DialogRenameBinding dialogRenameBinding = this.binding;
        // Surrounding whitespace is dropped here, so "  song " is handled as "song".
        String nameFile = StringsKt.trim(dialogRenameBinding.edtRename.getText().toString()).toString();
        Intrinsics.checkNotNullParameter(nameFile, "nameFile");
        ItemOutput itemOutput = outputVM.itemClickMore;
        String parentPath = null;
        if (itemOutput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
            throw null;
        }
        parentPath = new File(itemOutput.getUrl()).getParent();
        ItemOutput currentOutput = outputVM.itemClickMore;
        if (currentOutput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
            throw null;
        }
        // The target keeps the source's folder and extension: renaming /x/a.mp3 to "b" gives
        // /x/b.mp3. A source with no extension gives a name ending in a bare dot, such as b.
        File fileChange = new File(parentPath, nameFile + '.' + FilesKt.getExtension(new File(currentOutput.getUrl())));
        // Code 0 marks an empty name. The target File built above is then left unused.
        if (TextUtils.isEmpty(StringsKt.trim(nameFile).toString())) {
            num = 0;
        } else {
            // 1 = invalid name, 2 = file exists, 3 = name too long, null = valid
            Integer fileNameValidate;
            // The checks run in this order, so a name that is both invalid and too long reports
            // invalid, and an existing target is reported before the length.
            if (!FileNameValidator.isValidName(nameFile)) {
                fileNameValidate = 1;
            } else if (fileChange.exists()) {
                fileNameValidate = 2;
            } else if (nameFile.length() > 40) {
                fileNameValidate = 3;
            } else {
                fileNameValidate = null;
            }
            if (fileNameValidate == null) {
                // The target is stored before either path runs, so the view model holds it for the
                // API 30 request as well.
                outputVM.renameTarget = fileChange;
                if (Build.VERSION.SDK_INT >= 30) {
                    outputVM.requestRename(context);
                } else {
                    ItemOutput sourceOutput = outputVM.itemClickMore;
                    if (sourceOutput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                        throw null;
                    }
                    // renameTo reports failure by returning false rather than throwing, and that
                    // leads to the toast below.
                    if (new File(sourceOutput.getUrl()).renameTo(fileChange)) {
                        String[] strArr = new String[2];
                        if (outputVM.itemClickMore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                            throw null;
                        }
                        strArr[0] = outputVM.itemClickMore.getUrl();
                        strArr[1] = fileChange.getAbsolutePath();
                        // Both the old and the new path are scanned. ScanUpdateListener skips any
                        // callback with a null URI and otherwise writes that callback's path, URI
                        // and file name into itemClickMore and the list.
                        MediaScannerConnection.scanFile(context, strArr, null, new ScanUpdateListener(outputVM));
                    } else {
                        final String string = context.getString(R.string.message_something_wrong);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….message_something_wrong)");
                        final boolean longDuration = false;
                        Toast toast = ToastHelper.currentToast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        ToastHelper.currentToast = toast = Toast.makeText(context, string, longDuration ? 1 : 0);
                        if (toast != null) {
                            toast.show();
                        }
                    }
                }
            }
            num = fileNameValidate;
        }
        // A null code means valid. The change is broadcast and the dialog closes, whatever the
        // outcome of the rename itself.
        if (num == null) {
            Intent intent = new Intent("send_change_ring");
            context.sendBroadcast(intent);
            dialog.dismiss();
        } else {
            TextView textView = dialogRenameBinding.tvError;
            int i3 = num.intValue();
            // Each of codes 0 to 3 shows its own string in tvError and makes it visible.
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 3) {
                            textView.setText(context.getString(R.string.file_to_long));
                            textView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        textView.setText(context.getString(R.string.file_exist));
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    textView.setText(context.getString(R.string.file_invalid));
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setText(context.getString(R.string.please_enter_name));
                textView.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }

    public RenameFileAction(OutputActivity activity, DialogRenameBinding binding, AlertDialog dialog) {
        super(0);
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

}
