/*
 * Mirror of SpeedDecrementAction for the plus button: it raises pendingSpeed by 0.01, caps it at
 * 2.0, writes it through setPlaybackSpeed and sets the seekbar thumb to the same value.
 */
package speedcontrol.ui;

import app.databinding.SpeedSheetBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SpeedIncrementAction extends Lambda implements Function0 {

    public final SpeedControlHandler fragment;
    public final SpeedSheetBinding binding;

    @Override
    public final Object invoke() {
        int i = SpeedControlHandler.ZERO;
        SpeedControlHandler speedControlHandler = this.fragment;
        float f = speedControlHandler.getViewModel().pendingSpeed;
        float f2 = f + 0.01f;
        float f3 = 2.0f;
        // Example: 1.995 plus 0.01 is 2.005, which is above the cap, so 2.0 is stored. At exactly
        // 2.0, further presses keep the value at 2.0.
        if (f2 > 2.0f) {
            f2 = f3;
        }
        speedControlHandler.getViewModel().setPlaybackSpeed(f2);
        this.binding.speedSeekBar.setThumbProgress(f2);
        return Unit.INSTANCE;
    }

    public SpeedIncrementAction(SpeedControlHandler fragment, SpeedSheetBinding binding) {
        super(0);
        this.fragment = fragment;
        this.binding = binding;
    }
}
