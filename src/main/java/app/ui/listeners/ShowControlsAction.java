/*
 * Function0 that sets the handler's view model controls to visible and returns Unit, so it can be
 * passed wherever a no-argument Kotlin callback is expected.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShowControlsAction extends Lambda implements Function0 {

    public final OneAndHalfSpeedHandler handler;

    @Override
    public final Object invoke() {
        handler.getViewModel().setControlsVisible(true);
        return Unit.INSTANCE;
    }

    public ShowControlsAction(OneAndHalfSpeedHandler handler) {
        super(0);
        this.handler = handler;
    }

}
