/*
 * Kotlin no-argument function object that dismisses the AlertDialog given at construction each
 * time it is invoked, returning Unit.
 */
package app.trim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    public DismissDialogAction(AlertDialog dialog) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
