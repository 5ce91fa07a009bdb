package app.trim;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import ads.nativead.AdManager;
import app.callback.ActivityCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Back handler: acts only when the argument is false; unsaved changes prompt the exit dialog,
 * otherwise an interstitial runs before the activity callback.
 */
public final class ExitConfirmAction extends Lambda<Object> implements Function1<Object, Object> {
    public final TrimActivity this$0;

    public ExitConfirmAction(TrimActivity trimActivity) {
        super(1);
        this$0 = trimActivity;
    }

    @Override
    public final Object invoke(Object bool) {
        if (!((Boolean) bool).booleanValue()) {
            if (this$0.getViewModel().hasChanges) {
                TrimActivity.showExitDialog(this$0);
            } else {
                AdManager.Holder.INSTANCE.showInterstitial(this$0, new ActivityCallback(this$0, 14));
            }
        }
        return Unit.INSTANCE;
    }
}
