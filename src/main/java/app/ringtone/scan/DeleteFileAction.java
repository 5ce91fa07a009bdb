/*
 * Deletes the output item held in the view model's itemClickMore and then dismisses the dialog. On
 * API 30 and above the work goes to the view model's requestDelete. Below that the file is removed
 * directly: success starts a media scan whose ScanRemoveListener drops the entry from outputList,
 * and failure shows a short error toast.
 */
package app.ringtone.scan;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.widget.Toast;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.ItemOutput;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import toast.ToastHelper;
import kotlin.Unit;

import java.io.File;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileAction extends Lambda implements Function0 {
    public final OutputActivity activity;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        OutputActivity context = this.activity;
        OutputViewModel outputVM = context.getViewModel();
        // Only the SDK level picks the path; the older path reads itemClickMore and throws if it
        // was never set, which leaves the dialog open.
        if (Build.VERSION.SDK_INT >= 30) {
            outputVM.requestDelete(context);
        } else {
            ItemOutput itemOutput = outputVM.itemClickMore;
            if (itemOutput == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                throw null;
            }
            if (new File(itemOutput.getUrl()).delete()) {
                String[] strArr = new String[1];
                if (outputVM.itemClickMore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                    throw null;
                }
                strArr[0] = outputVM.itemClickMore.getUrl();
                // The scan is given the path that was just deleted, and the listener then removes
                // the entry at clickPosition from outputList.
                MediaScannerConnection.scanFile(context, strArr, null, new ScanRemoveListener(outputVM));
            } else {
                final String string = context.getString(R.string.message_something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….message_something_wrong)");
                final boolean longDuration = false;
                // Any toast still showing is cancelled first, so repeated failures replace the
                // message instead of queuing behind it.
                Toast toast = ToastHelper.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                // longDuration is false, so the duration is 0, which is Toast.LENGTH_SHORT.
                ToastHelper.currentToast = toast = Toast.makeText(context, string, longDuration ? 1 : 0);
                if (toast != null) {
                    toast.show();
                }
            }
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DeleteFileAction(OutputActivity activity, AlertDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

}
