/*
 * Holds the soft-keyboard show and hide entry points, each taking the InputMethodManager that the
 * request targets.
 */
package app.textinput;

import android.view.inputmethod.InputMethodManager;

public final class SoftKeyboardController {

    public void scheduleShowSoftInput(InputMethodManager imm) {
        new DispatchRunnable(0, imm, this);
        throw null;
    }

    public void hideSoftInput(InputMethodManager imm) {
        throw null;
    }

}
