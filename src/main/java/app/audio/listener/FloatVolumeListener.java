/*
 * Callback receiving a new float volume value whenever it changes.
 */
package app.audio.listener;

public interface FloatVolumeListener {
    void onVolumeChanged(float value);
}
