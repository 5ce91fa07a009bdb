package app.ringtone.scan;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

/**
 * Closes the captured AlertDialog and nothing else when invoked, returning Unit as a Kotlin
 * Function0 must, so it can serve as a () -> Unit.
 */
public final class DismissOnlyAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissOnlyAction(AlertDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

}
