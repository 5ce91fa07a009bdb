package app.ui.listeners;

import android.view.View;

public final class ActionLongClickListener implements View.OnLongClickListener {

    public final jg.a_2 action;

    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press. The repeat starts 50 ms later.
        view.postDelayed(new RepeatActionRunnable(view, action), 50L);
        return true;
    }

    public ActionLongClickListener(jg.a_2 action) {
        this.action = action;
    }

}
