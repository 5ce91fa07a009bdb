/*
 * Adapts a Kotlin no-argument function to a dialog cancel listener: when the dialog is cancelled,
 * onCancel runs the stored callback and ignores which dialog fired.
 */
package app.merge;

import android.content.DialogInterface;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Function0 cancelCallback;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int index = MergeActivity.INITIAL_INDEX;
        Function0 this_onCancel = this.cancelCallback;
        // A null callback fails here with the captured-variable name before anything is invoked.
        Intrinsics.checkNotNullParameter(this_onCancel, "$onCancel");
        this_onCancel.invoke();
    }

    public CancelCallbackListener(Function0 function0) {
        this.cancelCallback = function0;
    }
}
