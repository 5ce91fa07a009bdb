package app.merge;

import android.content.DialogInterface;

import com.valledex.daltavia.ui.component.merge.MergeActivity;

/**
 * forwards each dialog cancel to cancelCallback, one invoke per onCancel; the dialog argument is
 * not used.
 */
public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final jg.a_2 cancelCallback;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int index = MergeActivity.INITIAL_INDEX;
        jg.a_2 this_onCancel = this.cancelCallback;
        kg.l_2.f(this_onCancel, "$onCancel");
        this_onCancel.invoke();
    }

    public CancelCallbackListener(jg.a_2 function0) {
        this.cancelCallback = function0;
    }
}
