/*
 * Holds one animation segment: a start and end value, the frames where it begins and ends, and
 * either one interpolator or separate x and y interpolators. When tied to a composition,
 * getStartProgress and getEndProgress turn frame numbers into fractions of the composition's frame
 * range and cache them in startProgress and endProgress. Without a composition the segment spans
 * progress 0 to 1. The constructor taking a single value makes a constant keyframe whose start and
 * end values are the same object.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import app.listeners.Composition;
import app.model.KeyframeValue;

public class Keyframe<T> {

    @Nullable public final Interpolator interpolator;
    @Nullable public final Interpolator xInterpolator;
    @Nullable public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Not final and may stay null, in which case getEndProgress treats the segment as running to
     * progress 1. Once getEndProgress has cached a result, later changes here are not seen.
     */
    @Nullable public Float endFrame;

    @Nullable public final T startValue;

    @Nullable public T endValue;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE marks these as not yet computed; it is the smallest positive float, so a
     * real progress of exactly zero is still cached.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    @Nullable public final Composition composition;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
                    @Nullable BaseInterpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        // The casts are unchecked, so a value of the wrong type is only caught where T is later
        // used.
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
                    @Nullable BaseInterpolator xInterpolator, @Nullable BaseInterpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, @Nullable PointF startValue, @Nullable PointF endValue,
                    @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(final T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        // With these bounds and no composition, this keyframe reports progress 0 to 1.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 and startFrame 25 give 0.25. Equal composition
            // start and end frames make this a division by zero, giving Infinity or NaN.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds the segment length, as a fraction of the composition, to the start
                // fraction; continuing the example, endFrame 75 gives 0.25 + 50/100 = 0.75.
                float startProgress = getStartProgress();
                float endProgressFromDuration = (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
                endProgress = startProgress + endProgressFromDuration;
            }
        }
        return endProgress;
    }

    /**
     * True only when none of the three interpolators is set.
     */
    public final boolean hasNoInterpolator() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{"
                + "startValue="
                + startValue
                + ", endValue="
                + endValue
                + ", startFrame="
                + startFrame
                + ", endFrame="
                + endFrame
                + ", interpolator="
                + interpolator
                + '}';
    }
}
