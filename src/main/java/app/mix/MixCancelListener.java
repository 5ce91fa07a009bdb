/*
 * Adapts a Kotlin no-argument function into a dialog cancel listener. Each cancel runs the
 * function and discards its return value.
 */
package app.mix;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class MixCancelListener
        implements DialogInterface.OnCancelListener {
    public final Function0 onCancelAction;

    public MixCancelListener(Function0 function0) {
        this.onCancelAction = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 onCancelAction = this.onCancelAction;
        onCancelAction.invoke();
    }
}
