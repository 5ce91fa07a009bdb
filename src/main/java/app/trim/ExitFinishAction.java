/*
 * A Boolean callback that runs only on false: it opens the exit-confirmation dialog when the view
 * model holds unsaved edits, and otherwise finishes the activity at once without an ad. A true
 * argument does nothing.
 */
package app.trim;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitFinishAction extends Lambda<Object> implements Function1<Object, Object> {
    public final TrimActivity this$0;

    public ExitFinishAction(TrimActivity trimActivity) {
        super(1);
        this$0 = trimActivity;
    }

    @Override
    public final Object invoke(Object bool) {
        if (!((Boolean) bool).booleanValue()) {
            if (this$0.getViewModel().isDirty) {
                TrimActivity.showExitDialog(this$0);
            } else {
                this$0.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
