/*
 * When the watched view gains focus, sets the dialog window's soft input mode so the keyboard is
 * shown. Losing focus changes nothing.
 */
package app.ringtone.scan;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final AlertDialog dialog;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        Window window;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertBuilder");
        if (z && (window = dialog.getWindow()) != null) {
            // 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE.
            window.setSoftInputMode(5);
        }
    }

    public SoftInputFocusListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

}
