package converter;

import androidx.appcompat.app.AlertDialog;

import core.Unit;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Closes the dialog and returns Unit so it can serve as a no-argument callback.
 */
public final class DismissAction extends LambdaBase implements Function0 {
    public final AlertDialog dialog;

    public DismissAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
