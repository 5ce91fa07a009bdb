/*
 * A Boolean callback that runs only on false. With unsaved trim edits it opens the
 * exit-confirmation dialog; otherwise it shows an interstitial and finishes the activity
 * afterwards. A true argument does nothing.
 */
package app.trim;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import ads.nativead.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitConfirmAction extends Lambda<Object> implements Function1<Object, Object> {
    public final TrimActivity this$0;

    public ExitConfirmAction(TrimActivity trimActivity) {
        super(1);
        this$0 = trimActivity;
    }

    @Override
    public final Object invoke(Object bool) {
        if (!((Boolean) bool).booleanValue()) {
            // The view model's isDirty flag decides whether leaving needs confirmation.
            if (this$0.getViewModel().isDirty) {
                TrimActivity.showExitDialog(this$0);
            } else {
                // The role of app.callback.ActivityCallback kind 14: the screen closes after the ad.
                AdManager.Holder.INSTANCE.showInterstitial(this$0, this$0::finish);
            }
        }
        return Unit.INSTANCE;
    }
}
