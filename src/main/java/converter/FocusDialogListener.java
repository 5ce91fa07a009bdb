/*
 * Focus listener for a dialog's input field. When the view gains focus, it sets a soft-input mode
 * of 5 on the dialog's window. Losing focus does nothing, and a dialog without a window is
 * skipped.
 */
package converter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

// Shows the keyboard once the dialog's input gains focus.
public final class FocusDialogListener implements View.OnFocusChangeListener {
    /**
     * Picks a switch branch; 0 and every other value take branches with the same body.
     */
    public final int type;
    public final AlertDialog dialog;

    public FocusDialogListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                if (hasFocus) {
                    Window window = dialog.getWindow();
                    // getWindow can return null when the dialog has no window yet, and then there
                    // is nothing to adjust.
                    if (window == null) {
                        return;
                    }
                    // 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE.
                    window.setSoftInputMode(5);
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    Window window2 = dialog.getWindow();
                    if (window2 == null) {
                        return;
                    }
                    window2.setSoftInputMode(5);
                    return;
                }
                return;
        }
    }
}
