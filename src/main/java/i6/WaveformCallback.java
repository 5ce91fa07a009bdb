/*
 * Reports a width change as two int values and a boolean flag.
 */
package i6;

public interface WaveformCallback {
    void onWidthChanged(int first, int second, boolean input);
}
