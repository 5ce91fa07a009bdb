package app.audio.listener;

/**
 * Receives scaled waveform level updates, plus a signal that the level was reset.
 */
public interface WaveformCallback {
    void onLevelChanged(float scaledLevel);
    void onReset();
}
