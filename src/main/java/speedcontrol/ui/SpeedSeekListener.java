/*
 * Passes each value from the custom speed seekbar to the shared TrimViewModel through
 * setPlaybackSpeed, unchanged and with no clamping at this point.
 */
package speedcontrol.ui;

import app.audio.listener.FloatVolumeListener;

public final class SpeedSeekListener implements FloatVolumeListener {

    public final SpeedControlHandler fragment;

    @Override
    public final void onVolumeChanged(float progress) {
        int i = SpeedControlHandler.ZERO;
        this.fragment.getViewModel().setPlaybackSpeed(progress);
    }

    public SpeedSeekListener(SpeedControlHandler fragment) {
        this.fragment = fragment;
    }
}
