/*
 * Toggles PremiumActivity's shared isAutoScrolling flag from touch events and always returns
 * false, so the event is never consumed and the view's own scrolling still runs.
 */
package app.premium;

import android.view.MotionEvent;
import android.view.View;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;

public final class PremiumTouchListener implements View.OnTouchListener {
    public final PremiumActivity activity;

    public PremiumTouchListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    // Stops auto-scrolling while the finger is down and resumes it on release.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PremiumActivity premiumActivity = this.activity;
        if (motionEvent == null) {
            return false;
        }
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action, such as a move or a
        // cancel, leaves the flag unchanged.
        int action = motionEvent.getAction() & motionEvent.getActionMasked();
        if (action != 0) {
            if (action == 1) {
                premiumActivity.isAutoScrolling = true;
            }
            return false;
        }
        premiumActivity.isAutoScrolling = false;
        return false;
    }
}
