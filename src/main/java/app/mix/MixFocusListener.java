/*
 * When the watched view gains focus, asks the dialog's window to keep the soft keyboard visible.
 * Losing focus changes nothing.
 */
package app.mix;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public final class MixFocusListener
        implements View.OnFocusChangeListener {
    // 0 for the mix screen, any other value for the trim screen.
    public final int screenType;
    public final AlertDialog alertBuilder;

    public MixFocusListener(AlertDialog alertDialog, int n) {
        this.screenType = n;
        this.alertBuilder = alertDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        AlertDialog alertDialog = this.alertBuilder;
        if (bl) {
            Window it = alertDialog.getWindow();
            if (it != null) {
                // Mode 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE. Nothing
                // happens if the dialog has no window.
                it.setSoftInputMode(5);
            }
        } else {
            return;
        }
    }
}
