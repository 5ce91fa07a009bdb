/*
 * Supplies a value for an animation frame: computeValue copies the frame range, values and
 * progress into one reused KeyframeInput and passes it to getValue, which here returns the fixed
 * value given at construction, or null.
 */
package app.animation.keyframe;

import androidx.annotation.Nullable;

import app.listeners.StaticValue;

public class  ValueCallback<T> {
    /**
     * Reused on every computeValue call, so its fields hold only the latest call's data.
     */
    public final KeyframeInput<T> keyframe = new KeyframeInput<>();
    @Nullable public T value = null;

    public ValueCallback() {}
    public ValueCallback(@Nullable StaticValue staticValue) {
        value = (T) staticValue;
    }

    @Nullable
    public final T computeValue(float startFrame, float endFrame,
                                T startValue, T endValue,
                                float property, float startProgress, float endProgress) {
        keyframe.startFrame = startFrame;
        keyframe.endFrame = endFrame;
        keyframe.startValue = startValue;
        keyframe.endValue = endValue;
        keyframe.startProgress = startProgress;
        keyframe.endProgress = endProgress;
        keyframe.progress = property;
        return getValue(keyframe);
    }

    @Nullable
    public T getValue(KeyframeInput<T> keyframe) {
        return value;
    }
}
