/*
 * Callback receiving a new float pitch value whenever it changes.
 */
package app.audio.listener;

public interface FloatPitchListener {
    void onPitchChanged(float value);
}
