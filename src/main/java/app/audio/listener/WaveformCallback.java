/*
 * Callback told of a changed float scale and of a request to start playback.
 */
package app.audio.listener;

public interface WaveformCallback {
    void onScaleChanged(float scale);
    void onPlaybackRequested();
}
