/*
 * Wraps an AlertDialog in a Kotlin no-argument function, so code that takes a Function0 can
 * dismiss that dialog; invoke returns Unit.
 */
package app.merge;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }
}
