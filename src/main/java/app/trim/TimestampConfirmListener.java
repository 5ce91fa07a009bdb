/*
 * On the dialog's confirm click, turns the minutes, seconds and tenths pickers into milliseconds
 * and sets the left or right timestamp of the activity's range view, as isLeft chose at
 * construction. It then dismisses the dialog.
 */
package app.trim;

import android.view.View;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import app.databinding.NumberPickerDialogBinding;
import androidx.appcompat.app.AlertDialog;

public final class TimestampConfirmListener implements View.OnClickListener {
    public final NumberPickerDialogBinding binding;
    public final boolean isLeft;
    public final TrimActivity activity;
    public final AlertDialog dialog;

    public TimestampConfirmListener(NumberPickerDialogBinding binding, boolean isLeft, TrimActivity activity, AlertDialog dialog) {
        this.binding = binding;
        this.isLeft = isLeft;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = TrimActivity.DEFAULT_FLAG;
        NumberPickerDialogBinding dialogBinding = binding;
        TrimActivity trimActivity = activity;
        AlertDialog alertDialog = dialog;
        // Minutes, seconds and tenths of a second in milliseconds
        int value = (dialogBinding.secondPicker.getValue() * 60 * 1000)
                + (dialogBinding.thirdPicker.getValue() * 1000)
                + (dialogBinding.firstPicker.getValue() * 100);
        // e.g. 2 minutes, 5 seconds and 3 tenths give 120000 + 5000 + 300 = 125300 ms.
        if (isLeft) {
            trimActivity.getBinding().rangeView.setLeftTimestamp$app_release(value);
        } else {
            trimActivity.getBinding().rangeView.setRightTimestamp$app_release(value);
        }
        // The dialog closes only after the chosen end has taken the new value.
        alertDialog.dismiss();
    }
}
