/*
 * Lowers the playback speed by one hundredth, floored at 0.5, and writes the result to both the
 * view model and the speed seekbar.
 */
package app.ui.listeners;

import app.databinding.SpeedSheetBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DecreaseSpeedAction extends Lambda implements Function0 {

    public final OneAndHalfSpeedHandler handler;
    public final SpeedSheetBinding speedSheet;

    @Override
    public final Object invoke() {
        // Reads the view model's current speed on each call, so repeated calls keep stepping; e.g.
        // 0.505 becomes 0.495 and is raised to 0.5.
        float speed = handler.getViewModel().playbackSpeed - 0.01F;
        if (speed < 0.5F) {
            speed = 0.5F;
        }
        handler.getViewModel().setSpeed(speed);
        speedSheet.seekbarSpeed.setValue(speed);
        return Unit.INSTANCE;
    }

    public DecreaseSpeedAction(OneAndHalfSpeedHandler handler, SpeedSheetBinding speedSheet) {
        super(0);
        this.handler = handler;
        this.speedSheet = speedSheet;
    }

}
