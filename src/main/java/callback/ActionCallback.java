package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * App code that R8 merged into one class: a callback whose kind picks the call. Kind 4 is the
 * reward of a rewarded ad, which runs the action the user watched the ad for.
 */
public final class ActionCallback implements Function0<Unit> {
    public final Function0 action;
    public final int kind;

    public ActionCallback(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
