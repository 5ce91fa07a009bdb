/*
 * Runs its action at most once per interval and drops clicks that come sooner.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public final long intervalMs;
    public long lastClickTime;

    public ThrottledClickListener(long intervalMs, Function0<Unit> action) {
        this.intervalMs = intervalMs;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Example with 1000 ms: clicks at 5000 and 5600 ms run the action once, dropping the
        // second, and a click at 6000 ms runs it again.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= this.intervalMs) {
            this.action.invoke();
            // The time is taken after the action returns, so a slow action pushes the next allowed
            // click later.
            this.lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
