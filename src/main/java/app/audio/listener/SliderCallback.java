package app.audio.listener;

/**
 * Slider events: a step index, a range value with its step, and a band frequency.
 */
public interface SliderCallback {
    void onStepChanged(int index);
    void onRangeChanged(float value, int step);
    void onBandChanged(float frequency, int method);
}
