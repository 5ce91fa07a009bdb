package speedcontrol.ui;

import android.view.View;

import com.valledex.daltavia.ui.component.trim.customview.CustomAdjustBtnView;

import kotlin.jvm.functions.Function0;

/** Runs the action and runs again every 50 ms while the adjust button is held down. */
public final class RepeatActionRunnable implements Runnable {
    public final View view;
    public final Function0 action;

    public RepeatActionRunnable(View view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
        if (view instanceof CustomAdjustBtnView && ((CustomAdjustBtnView) view).touchDown) {
            view.postDelayed(this, 50L);
        }
    }
}
