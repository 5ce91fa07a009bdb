/*
 * Raises the playback speed by one hundredth, capped at 2.0, and sets the same value on the view
 * model and the speed seekbar so both agree.
 */
package app.ui.listeners;

import app.databinding.SpeedSheetBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class IncreaseSpeedAction extends Lambda implements Function0 {

    public final OneAndHalfSpeedHandler handler;
    public final SpeedSheetBinding speedSheet;

    @Override
    public final Object invoke() {
        float speed = handler.getViewModel().playbackSpeed + 0.01F;
        // Example: 1.995 + 0.01 = 2.005, which is capped to 2.0.
        if (speed > 2.0F) {
            speed = 2.0F;
        }
        handler.getViewModel().setSpeed(speed);
        speedSheet.seekbarSpeed.setValue(speed);
        return Unit.INSTANCE;
    }

    public IncreaseSpeedAction(OneAndHalfSpeedHandler handler, SpeedSheetBinding speedSheet) {
        super(0);
        this.handler = handler;
        this.speedSheet = speedSheet;
    }

}
