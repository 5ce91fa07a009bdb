package app.ui.listeners;

import app.databinding.SpeedSheetBinding;

import xf.z_2;

public final class DecreaseSpeedAction extends kg.m_2 implements jg.a_2 {

    public final OneAndHalfSpeedHandler handler;
    public final SpeedSheetBinding speedSheet;

    @Override
    public final Object invoke() {
        // Steps down by 0.01 and floors at 0.5, e.g. 0.505 gives 0.5. The seekbar is kept in step
        // with the model.
        float speed = handler.getViewModel().speed - 0.01F;
        if (speed < 0.5F) {
            speed = 0.5F;
        }
        handler.getViewModel().setSpeed(speed);
        speedSheet.seekbarSpeed.setValue(speed);
        return z_2.a;
    }

    public DecreaseSpeedAction(OneAndHalfSpeedHandler handler, SpeedSheetBinding speedSheet) {
        super(0);
        this.handler = handler;
        this.speedSheet = speedSheet;
    }

}
