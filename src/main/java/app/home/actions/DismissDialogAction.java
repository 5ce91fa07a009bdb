/*
 * Zero-argument function object that dismisses the AlertDialog it was built with and returns Unit,
 * for use wherever a Function0 callback is expected.
 */
package app.home.actions;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    @Override
    public Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction(AlertDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
