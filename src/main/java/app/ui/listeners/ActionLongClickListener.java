/*
 * On a long press, schedules a RepeatActionRunnable for the view and action 50 ms later, and
 * returns true so the long press is consumed and no click follows.
 */
package app.ui.listeners;

import android.view.View;
import speedcontrol.ui.RepeatActionRunnable;
import kotlin.jvm.functions.Function0;

public final class ActionLongClickListener implements View.OnLongClickListener {

    public final Function0 action;

    @Override
    public final boolean onLongClick(View view) {
        view.postDelayed(new RepeatActionRunnable(view, action), 50L);
        return true;
    }

    public ActionLongClickListener(Function0 action) {
        this.action = action;
    }

}
