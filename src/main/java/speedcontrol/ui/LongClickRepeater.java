/*
 * Long-click listener that posts a RepeatActionRunnable for the wrapped action on the pressed
 * view, 50 milliseconds later; SpeedControlHandler attaches it to the minus and plus buttons.
 */
package speedcontrol.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 *  Helper class to repeat an action on long click
 */
public final class LongClickRepeater implements View.OnLongClickListener {

    public final Function0 action;

    @Override
    public final boolean onLongClick(View view) {
        int i = SpeedControlHandler.ZERO;
        Function0 function0 = this.action;
        Intrinsics.checkNotNullParameter(function0, "$doThings");
        view.postDelayed(new RepeatActionRunnable(view, function0), 50);
        // Returning true consumes the long click, so the view does not also deliver a plain click
        // for the same press.
        return true;
    }

    public LongClickRepeater(Function0 function0) {
        this.action = function0;
    }
}
