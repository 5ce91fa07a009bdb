package app.ringtone.scan;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Opens the keyboard when the rename field gains focus. Losing focus leaves the soft input mode as
 * it is.
 */
public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final androidx.appcompat.app.d_2 dialog;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        Window window;
        Dialog dialog = this.dialog;
        kg.l_2.f(dialog, "$alertBuilder");
        // Mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE. It is set only on gaining focus, and only
        // when the window is not null.
        if (z && (window = dialog.getWindow()) != null) {
            window.setSoftInputMode(5);
        }
    }

    public SoftInputFocusListener(androidx.appcompat.app.d_2 dialog) {
        this.dialog = dialog;
    }

}
