/*
 * Action for the done button of the speed sheet: it calls setEnabled2(true) on the shared
 * TrimViewModel, the counterpart of the close button's setEnabled2(false), and returns Unit.
 */
package speedcontrol.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* Done button action */
public final class ApplySpeedAction extends Lambda implements Function0 {

    public final SpeedControlHandler fragment;

    @Override
    public final Object invoke() {
        int i = SpeedControlHandler.ZERO;
        this.fragment.getViewModel().setEnabled2(true);
        return Unit.INSTANCE;
    }

    public ApplySpeedAction(SpeedControlHandler fragment) {
        super(0);
        this.fragment = fragment;
    }
}
