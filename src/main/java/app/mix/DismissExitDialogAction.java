/*
 * Kotlin no-argument callback that dismisses the activity's exit dialog when invoked. If the
 * activity's exitDialog was never assigned, invoking it throws
 * UninitializedPropertyAccessException instead.
 */
package app.mix;

import com.valledex.daltavia.ui.component.mix.MixActivity;

import dialog.ExitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissExitDialogAction extends Lambda
        implements Function0 {
    public final MixActivity activity;

    public DismissExitDialogAction(MixActivity mixActivity) {
        super(0);
        this.activity = mixActivity;
    }

    @Override
    public final Object invoke() {
        ExitDialog exitDialog = this.activity.exitDialog;
        if (exitDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        exitDialog.dismiss();
        // Returns Unit because a Function0 must return an object.
        return Unit.INSTANCE;
    }
}
