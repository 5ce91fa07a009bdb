package app.trim;

import jg.Function0;
import kg.Lambda;
import xf.Unit;

/**
 * Zero-argument callback that dismisses the captured dialog and returns Unit.
 */
public final class DismissDialogAction extends Lambda implements Function0 {
    public final androidx.appcompat.app.d_2 dialog;

    public DismissDialogAction(androidx.appcompat.app.d_2 dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
