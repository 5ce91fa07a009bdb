/*
 * Zero-argument Kotlin function that dismisses the activity's exit dialog and returns Unit.
 */
package app.merge;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.ui.component.merge.MergeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissExitDialogAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    public DismissExitDialogAction(MergeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The dialog is read from the activity at call time, so it must already be assigned when
        // this runs.
        AlertDialog exitDialog = this.activity.exitDialog;
        exitDialog.dismiss();
        return Unit.INSTANCE;
    }
}
