/*
 * Receives TrimView's handle offsets while they move, the handle touched (0 left, 1 right, -1
 * none), and its release.
 */
package i6;

public interface TrimListener {
    void onTrimChanged(float leftHandlePosition, float rightHandlePosition,
                       float rightBoundPosition, Float leftTrimPosition,
                       Float rightTrimPosition, boolean isUserInput);

    void onHandleSelected(int handleIndex);

    void onHandleReleased();
}
