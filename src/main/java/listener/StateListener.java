/*
 * Callback contract with one hook for finishing and one for resetting.
 */
package listener;

public interface StateListener {
    void onFinished();

    void onReset();
}
