/*
 * Passes each value the FloatVolumeListener reports straight to the view model's setSpeed,
 * unscaled and unclamped, using it as a playback speed.
 */
package app.ui.listeners;

import app.audio.listener.FloatVolumeListener;

public final class SpeedChangeListener implements FloatVolumeListener {

    public final OneAndHalfSpeedHandler owner;

    public SpeedChangeListener(OneAndHalfSpeedHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        owner.getViewModel().setSpeed(volume);
    }

}
