/*
 * Callback told of a seek to a sample, and of moves of the left or right slider with their x
 * offset and sample.
 */
package app.audio.listener;

public interface SliderCallback {
    void onSeek(int sample);
    void onLeftSliderChanged(float offsetX, int sample);
    void onRightSliderChanged(float offsetX, int sample);
}
