/*
 * Kotlin no-argument function that dismisses its dialog when invoked and returns Unit.
 */
package converter;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    public HideAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
