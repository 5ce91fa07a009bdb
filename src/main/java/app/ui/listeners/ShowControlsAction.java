package app.ui.listeners;

import xf.z_2;

public final class ShowControlsAction extends kg.m_2 implements jg.a_2 {

    public final OneAndHalfSpeedHandler handler;

    /**
     * Shows the speed controls again, which the kind 0 click in ViewClickListener hides.
     */
    @Override
    public final Object invoke() {
        handler.getViewModel().setControlsVisible(true);
        return z_2.a;
    }

    public ShowControlsAction(OneAndHalfSpeedHandler handler) {
        super(0);
        this.handler = handler;
    }

}
