/*
 * Draws a horizontal slider whose value runs from 0 to maxProgress (5 by default): a grey rounded
 * track, a gradient fill from the track start to the thumb, and a thumb drawable with a blurred
 * shadow. onSizeChanged derives thumbWidth and pixelsPerUnit from the view width, and
 * setThumbProgress, onTouchEvent and onDraw all depend on those two values, so positions only mean
 * something after the first layout. Touch down and move put the thumb under the finger, clamp it
 * to the track and report the resulting value to seekBarListener, which has to be set before the
 * first touch.
 */
package com.valledex.daltavia.ui.component.trim.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.o_2;

import app.audio.listener.FloatVolumeListener;

import app.util.ViewUtils;

import com.valledex.daltavia.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

public final class CustomSeekBarFade extends View {
    public Drawable thumbDrawable;

    public FloatVolumeListener seekBarListener;

    public float maxProgress;

    public float thumbX;
    public final float trackRadius;
    public final float trackHeight;
    public final float verticalPadding;
    public final float shadowOffset;

    public final Paint progressPaint;
    public final Paint trackPaint;
    public final Paint shadowPaint;
    public final int startColor = Color.parseColor("#FF5D61");
    public final int endColor = Color.parseColor("#FF9767");

    /**
     * Zero until a size is known, so values set before the first layout all map to the left end.
     */
    public float pixelsPerUnit;
    /**
     * Null until the first onSizeChanged, which always sets it.
     */
    public Integer thumbWidth;

    public CustomSeekBarFade(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        final int trackColor = Color.parseColor("#EAEAEA");

        // Bounds are set to the intrinsic size because onMeasure, onSizeChanged and onDraw read
        // the thumb size from getBounds, not from the intrinsic values.
        this.thumbDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_thumb_fade);
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setBounds(0, 0, this.thumbDrawable.getIntrinsicWidth(), this.thumbDrawable.getIntrinsicHeight());
        }
        this.maxProgress = 5.0f;
        this.shadowOffset = ViewUtils.dpToPx(this, Float.valueOf(1.1f));
        this.progressPaint = new Paint();
        this.trackPaint = new Paint();
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setColor(Color.parseColor("#1A000000"));

        TypedArray array = context.obtainStyledAttributes(attrs, o_2.e);
        // A thumb drawable given in the layout attributes replaces the default one.
        Drawable drawableThumb = array.getDrawable(0);
        if (drawableThumb != null) {
            drawableThumb.setBounds(0, 0, drawableThumb.getIntrinsicWidth(), drawableThumb.getIntrinsicHeight());
            this.thumbDrawable = drawableThumb;
        }
        array.recycle();
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setColor(trackColor);
        this.verticalPadding = ViewUtils.dpToPx(this, (Number) 8);

        this.trackHeight = ViewUtils.dpToPx(this, (Number) 4);
        this.trackRadius = trackHeight / 2f;
    }

    public final void setMaxProgress$app_release(int value) {
        float f;
        // A zero maximum becomes 0.1 so the division into pixelsPerUnit never divides by zero;
        // getMaxProgress then reports 0 because it truncates.
        if (value == 0) {
            f = 0.1f;
        } else {
            f = (float) value;
        }
        this.maxProgress = f;
        // Rescales only once a layout has set thumbWidth; thumbX keeps its old pixel position, so
        // the thumb reflects the new scale only after the next setThumbProgress.
        if (thumbWidth != null) {
            pixelsPerUnit = (((float) getWidth()) - thumbWidth.intValue()) / maxProgress;
        }
        requestLayout();
    }

    public final int getMaxProgress$app_release() {
        return (int) maxProgress;
    }

    public final void setThumbProgress(float progress) {
        // The inverse of the touch mapping, with value 0 at the thumb's half width. With width
        // 300, thumb 30 and maximum 5, pixelsPerUnit is 270 / 5 = 54, and progress 2 gives 2 * 54
        // + 15 = 123.
        thumbX = progress * pixelsPerUnit + (thumbWidth != null ? thumbWidth.intValue() / 2f : trackRadius);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // The ends sit trackRadius beyond the range the thumb centre can reach, so the rounded
        // caps extend just past it.
        float trackStart = thumbWidth != null ? (thumbWidth.intValue() / 2f) - trackRadius : 0f;
        float trackEnd = thumbWidth != null ? getWidth() - ((thumbWidth.intValue() / 2f) - trackRadius) : getWidth();
        float trackTop = (getHeight() / 2f) - (trackHeight / 2f);
        float trackBottom = trackTop + trackHeight;

        canvas.drawRoundRect(trackStart, trackTop, trackEnd, trackBottom, trackRadius, trackRadius, trackPaint);
        canvas.drawRoundRect(trackStart, trackTop, thumbX + trackRadius, trackBottom, trackRadius, trackRadius, progressPaint);
        Drawable drawable = thumbDrawable;
        if (drawable != null) {
            float thumbPosX = thumbX - (drawable.getBounds().width() / 2f);
            int thumbPosY = getHeight() / 2;
            int thumbTop = thumbPosY - (drawable.getBounds().height() / 2);
            // The shadow is a circle as wide as the thumb, shifted down by shadowOffset and
            // blurred by the mask filter set in onSizeChanged; it is drawn first so the thumb
            // covers most of it.
            canvas.drawCircle(thumbX, (getHeight() / 2f) + shadowOffset, drawable.getBounds().width() / 2f, shadowPaint);
            // Re-centres the thumb on thumbX each frame; width and height are read from the old
            // bounds before setBounds runs, so the size stays at what the constructor set.
            drawable.setBounds((int) thumbPosX, thumbTop, (int) (thumbPosX + drawable.getBounds().width()), thumbTop + drawable.getBounds().height());

            drawable.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The width takes the spec size whatever the mode. Height is padding above and below, room
        // for the shadow shift and the thumb height or 12dp: 16 px padding, 2 px offset and a 48
        // px thumb give 16 * 2 + 2 + 48 = 82.
        float height = (verticalPadding * 2) + shadowOffset;

        Drawable drawable = thumbDrawable;
        if (drawable != null) {
            height += drawable.getBounds().height();
        } else {
            height += ViewUtils.dpToPx(this, (Number) 12);
        }
        setMeasuredDimension(width, (int) height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width falls back to 12dp without a drawable, so thumbWidth is never null after this;
        // the initial thumbX below stands for value 1.
        Integer thumbSize = thumbDrawable != null ? Integer.valueOf(thumbDrawable.getBounds().width()) : (int) ViewUtils.dpToPx(this, (Number) 12);
        thumbWidth = thumbSize;

        pixelsPerUnit = thumbSize != null ? (((float) w) - thumbSize.intValue()) / maxProgress : ((float) w) / maxProgress;
        thumbX = thumbWidth != null ? pixelsPerUnit + (thumbWidth.intValue() / 2) : 0.0f;

        float startXGrad = thumbWidth != null ? thumbWidth.intValue() / 2f : 0.0f;
        float endXGrad = thumbWidth != null ? w - thumbWidth.intValue() / 2f : w;

        LinearGradient gradient = new LinearGradient(startXGrad, 0.0f, endXGrad, h, startColor, endColor, Shader.TileMode.MIRROR);
        progressPaint.setShader(gradient);
        shadowPaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Only ACTION_DOWN (0) and ACTION_MOVE (2) move the thumb; returning true for them keeps
        // the rest of the gesture coming to this view, while up and cancel go to the base class.
        if (action != 0 && action != 2) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        // Clamping to the thumb centre's range keeps the value within 0 to maxProgress: with width
        // 300, thumb 30 and maximum 5, a touch at 290 clamps to 285 and reports (285 - 15) / 54 =
        // 5.
        if (thumbWidth != null) {
            float thumbWidthF = thumbWidth / 2f;
            if (x < thumbWidthF) {
                x = thumbWidthF;
            } else if (x > getWidth() - thumbWidthF) {
                x = getWidth() - thumbWidthF;
            }
        } else if (x < trackRadius) {
            x = trackRadius;
        } else if (x > getWidth() - trackRadius) {
            x = getWidth() - trackRadius;
        }
        thumbX = x;

        float progressVal = thumbWidth != null ? (thumbX - (thumbWidth.intValue() / 2f)) / pixelsPerUnit : (x - trackRadius) / pixelsPerUnit;
        // Throws UninitializedPropertyAccessException when no listener is set, so seekBarListener
        // must be assigned before the bar can be touched.
        if (seekBarListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSeekbarChangeListener");
        }
        seekBarListener.onVolumeChanged(progressVal);

        invalidate();
        return true;
    }
}
