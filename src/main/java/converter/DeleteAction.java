/*
 * Deletes the view model's clicked item when invoked, then dismisses the confirmation dialog. On
 * API 30 and above the view model's deleteVideo does the work. Below that, the file is deleted
 * directly and a media scan of its path lets RemoveVideoScanListener drop the item from the list.
 * A failed delete shows a short error toast instead.
 */
package converter;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import toast.ToastHelper;

import java.io.File;

public final class DeleteAction extends Lambda implements Function0 {
    public final ConvertAudioActivity activity;
    public final AlertDialog dialog;

    public DeleteAction(ConvertAudioActivity convertAudioActivity, AlertDialog alertDialog) {
        super(0);
        this.activity = convertAudioActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        ConvertAudioActivity activity = this.activity;
        ConvertAudioViewModel viewModel = activity.getViewModel();
        if (Build.VERSION.SDK_INT >= 30) {
            viewModel.deleteVideo(activity);
        } else if (new File(viewModel.getClickedItem().getUrl()).delete()) {
            MediaScannerConnection.scanFile(activity, new String[]{viewModel.getClickedItem().getUrl()}, null,
                    new RemoveVideoScanListener(viewModel));
        } else {
            String message = activity.getString(R.string.message_something_wrong);
            // Cancelling the toast held in the shared ToastHelper slot means repeated failures
            // replace one another rather than queue up.
            Toast previous = ToastHelper.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            // 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity, message, 0);
            ToastHelper.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        // Reached on every branch, so the dialog closes even after a failure.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
