/*
 * Draws an animated stroke, adding an animated color and an optional color filter on top of the
 * stroke drawing in BaseStrokeContent. The constructor registers the color animation with the
 * layer and listens for its updates. addValueCallback swaps in callback-driven values for the
 * color or the color filter, and draw sets both on the paint before delegating to the parent.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import render.AnimatedDrawable;
import render.PropertyKeys;

import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;

import model.StrokeItem;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final boolean hidden;
    public final String name;
    public final ColorKeyframeAnimation colorAnimation;
    @Nullable
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable lottieDrawable, BaseLayer layer, StrokeItem stroke) {
        // The cap and join are mapped by static helpers because no instance member can be used
        // before super returns.
        super(lottieDrawable, layer, capFromCapType(stroke.capType), joinFromJoinType(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern, stroke.dashPatternOffset);

        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        colorAnimation = (ColorKeyframeAnimation) stroke.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    // Cap types start at 1; 0 is not a valid value.
    private static Paint.Cap capFromCapType(int capType) {
        switch (capType) {
            case 0:
                throw new NullPointerException();
            case 1:
                return Paint.Cap.BUTT;
            case 2:
                return Paint.Cap.ROUND;
            case 3:
            // Cap type 3 and any unknown value both map to SQUARE.
            default:
                return Paint.Cap.SQUARE;
        }
    }

    // Join types start at 1; 0 is not a valid value.
    private static Paint.Join joinFromJoinType(int joinType) {
        switch (joinType) {
            case 0:
                throw new NullPointerException();
            case 1:
                return Paint.Join.MITER;
            case 2:
                return Paint.Join.ROUND;
            case 3:
                return Paint.Join.BEVEL;
        }
        // Join types outside 0 to 3 reach this line and pass null on to the parent constructor.
        return null;
    }

    @Override
    public final void addValueCallback(@Nullable LottieValueCallback callback, Object property) {
        // The parent handles any other property keys first.
        super.addValueCallback(callback, property);
        if (property == PropertyKeys.COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == PropertyKeys.COLOR_FILTER) {
            // The previous filter animation is taken off the layer, so it is no longer updated
            // once replaced.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            // A null callback removes the color filter animation entirely.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes draw nothing, not even through the parent.
        if (hidden) {
            return;
        }

        int color = colorAnimation.interpolate(colorAnimation.getStartValue(), colorAnimation.getEndValue());
        // The paint color is refreshed on every draw, before the parent draws the stroke.
        paint.setColor(color);

        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return name;
    }
}
