/*
 * Key listener for an ExitConfirmDialog. On the back key it finishes the fragment's host activity,
 * if one is still attached, and then dismisses the dialog.
 */
package app.home.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final ExitConfirmDialog fragment;

    public DismissOnBackKeyListener(ExitConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int initialState = ExitConfirmDialog.INITIAL_STATE;
        Fragment dialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dialogFragment,
                "this$0"
        );
        // Back key closes the host activity along with the dialog
        if (keyCode == 4) {
            Activity activity = dialogFragment.getActivity();
            // getActivity is null once the fragment is detached, and in that case the dialog is
            // only dismissed.
            if (activity != null) {
                activity.finish();
            }

            dialog.dismiss();
        }

        // Returns true for every key, not only back, so the dialog's default key handling never
        // runs.
        return true;
    }
}
