/*
 * Draws a speed slider whose value runs from 0.5 to maxProgress + 0.5 (0.5 to 2.0 by default),
 * with a gradient track, four labelled tick dots, a pill label above the thumb showing its value,
 * and a shadowed thumb drawable. onSizeChanged turns the view width into a thumb width and
 * pixelsPerUnit and from them places the thumb, the ticks and the gradient; onDraw and
 * onTouchEvent read those results. currentValue links the parts: setThumbProgress and touches
 * update it, and each size change puts the thumb back at it, so the value survives relayouts and a
 * new maximum.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

public final class CustomSeekBarSpeed extends View {
    public float startX;
    public float firstTickX;
    public float secondTickX;
    public float endX;

    public final Paint tickPaint;

    /**
     * Used only to size the thumb in onSizeChanged, so a label this wide still fits.
     */
    public final String sampleText = "0.00";
    /**
     * The value at the left end of the track; converting a position to a value adds it, and
     * converting a value to a position subtracts it.
     */
    public final float valueOffset = 0.5f;
    public final float shadowOffset;

    public final Paint labelPaint;
    public final Paint progressPaint;
    public final Paint shadowPaint;
    public final Paint labelBackgroundPaint;

    public final float labelTextSize;
    public final float labelGap;

    public float thumbX;
    public final float trackRadius;
    public final float trackHeight;
    public Drawable thumbDrawable;
    public final float labelHorizontalPadding;
    public final float labelVerticalPadding;
    public float maxProgress;
    public FloatVolumeListener seekBarListener;

    /**
     * Null until the first onSizeChanged; it includes the view's start padding.
     */
    public Float thumbWidth;

    public final int startColor = Color.parseColor("#FF5D61");
    public final int endColor = Color.parseColor("#FF9767");

    public float pixelsPerUnit;

    /** Value the thumb shows; onSizeChanged places the thumb at it. */
    private float currentValue = 1.0f;

    public CustomSeekBarSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        final int lineColor = Color.parseColor("#EAEAEA");
        // Bounds are set to the intrinsic size because measuring, sizing and drawing read the
        // thumb size from getBounds.
        this.thumbDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_thumb_fade);
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setBounds(0, 0, this.thumbDrawable.getIntrinsicWidth(), this.thumbDrawable.getIntrinsicHeight());
        }
        this.maxProgress = 1.5f;
        this.shadowOffset = ViewUtils.dpToPx(this, Float.valueOf(1.1f));
        this.progressPaint = new Paint();
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setColor(Color.parseColor("#1A000000"));
        Paint textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.sf_pro_rounded_medium));
        textPaint.setTextSize(ViewUtils.dpToPx(this, (Number) 12));
        this.labelPaint = textPaint;
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(lineColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        this.labelBackgroundPaint = backgroundPaint;
        Paint dotPaint = new Paint();
        // -1 is white as an ARGB int, so the tick dots stand out on the gradient track.
        dotPaint.setColor(-1);
        dotPaint.setStyle(Paint.Style.FILL);
        this.tickPaint = dotPaint;

        TypedArray array = context.obtainStyledAttributes(attrs, o_2.f);
        Drawable mTemporaryDrawableThumb = array.getDrawable(0);
        if (mTemporaryDrawableThumb != null) {
            mTemporaryDrawableThumb.setBounds(0, 0, mTemporaryDrawableThumb.getIntrinsicWidth(), mTemporaryDrawableThumb.getIntrinsicHeight());
            this.thumbDrawable = mTemporaryDrawableThumb;
        }
        array.recycle();
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.labelTextSize = ViewUtils.dpToPx(this, (Number) 12);
        this.trackHeight = ViewUtils.dpToPx(this, (Number) 4);
        this.trackRadius = trackHeight / 2f;
        this.labelGap = ViewUtils.dpToPx(this, (Number) 3);
        this.labelHorizontalPadding = ViewUtils.dpToPx(this, Float.valueOf(5.5f));
        this.labelVerticalPadding = ViewUtils.dpToPx(this, Float.valueOf(1f));
    }

    public final void setThumbProgress(float progress) {
        this.currentValue = progress;
        // Before the first layout pixelsPerUnit is 0 and thumbWidth null, so the thumb lands at
        // trackRadius until onSizeChanged repositions it from the stored currentValue.
        float offset = pixelsPerUnit * (progress - valueOffset);
        this.thumbX = thumbWidth != null ? offset + (thumbWidth / 2f) : offset + trackRadius;
        invalidate();
    }

    /** The thumb at this speed (setThumbProgress under the name the merge's speed sheet uses). */
    public final void setValue(float speed) {
        setThumbProgress(speed);
    }

    public final String formatValue(float xPosition) {
        // The same mapping the touch handler uses. With thumb width 40 and pixelsPerUnit 240, x =
        // 140 gives (140 - 20) / 240 + 0.5 = 1, which formats as 1 and then gets .0 appended.
        float progress = thumbWidth != null
            ? ((xPosition - (thumbWidth / 2f)) / pixelsPerUnit) + valueOffset
            : ((xPosition - trackRadius) / pixelsPerUnit) + valueOffset;

        // Locale.ENGLISH fixes the decimal separator to '.', which the check below depends on; the
        // pattern keeps at most two decimals, so 0.833 shows as 0.83.
        String formattedValue = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.ENGLISH))
            .format(Float.valueOf(progress));
        Intrinsics.checkNotNullExpressionValue(formattedValue, "formattedProgress");

        // Whole numbers come out without a point, so 1 becomes 1.0 and 2 becomes 2.0; values such
        // as 1.5 are left as they are.
        if (!StringsKt.contains(formattedValue, '.', false)) {
            formattedValue = formattedValue + ".0";
        }

        Intrinsics.checkNotNullExpressionValue(formattedValue, "formattedProgress");
        return formattedValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // As in the fade bar, the ends reach trackRadius past the thumb centre's range; here the
        // whole track uses the gradient paint, and only the thumb and its label show the position.
        float trackStart = thumbWidth != null ? (thumbWidth / 2f) - trackRadius : 0.0f;
        float trackEnd = thumbWidth != null ? getWidth() - ((thumbWidth / 2f) - trackRadius) : getWidth();
        float trackTop = (getHeight() / 2f) - (trackHeight / 2f);
        String thumbValue = formatValue(thumbX);
        float thumbWidthText = labelPaint.measureText(thumbValue);
        float thumbTextX = thumbX - (thumbWidthText / 2f);
        // The label's baseline is set so that its descent plus labelGap and the pill's vertical
        // padding end above the thumb's top edge; without a thumb, labelTextSize stands in for the
        // thumb height.
        Drawable drawable = thumbDrawable;
        // Value label above the thumb
        float textY = drawable != null
            ? (getHeight() / 2 - drawable.getBounds().height() / 2 - labelPaint.descent()) - labelGap - labelVerticalPadding
            : (getHeight() / 2 - labelTextSize / 2f - labelPaint.descent()) - labelGap - labelVerticalPadding;
        // ascent is negative, so this is the pill's top, the text top minus the padding; a corner
        // radius of half the pill height gives fully rounded ends.
        float backgroundHeight = labelPaint.ascent() + textY - labelVerticalPadding;
        float backgroundBottom = labelPaint.descent() + textY + labelVerticalPadding;
        canvas.drawRoundRect(
            thumbTextX - labelHorizontalPadding, backgroundHeight,
            thumbTextX + thumbWidthText + labelHorizontalPadding, backgroundBottom,
            (backgroundBottom - backgroundHeight) / 2f, (backgroundBottom - backgroundHeight) / 2f,
            labelBackgroundPaint
        );

        canvas.drawText(thumbValue, thumbTextX, textY, labelPaint);
        // The dots are half the track's radius, centred on its vertical middle.
        float dotRadius = trackRadius / 2f;
        float dotY = getHeight() / 2f;
        canvas.drawRoundRect(trackStart, trackTop, trackEnd, trackTop + trackHeight, trackRadius, trackRadius, progressPaint);
        canvas.drawCircle(startX, dotY, dotRadius, tickPaint);
        canvas.drawCircle(firstTickX, getHeight() / 2f, dotRadius, tickPaint);
        canvas.drawCircle(secondTickX, getHeight() / 2f, dotRadius, tickPaint);
        canvas.drawCircle(endX, getHeight() / 2f, dotRadius, tickPaint);
        // Tick labels below the track
        float y = drawable != null
            ? (getHeight() / 2 + drawable.getBounds().height() / 2 - labelPaint.ascent()) + labelGap
            : (labelTextSize / 2f + getHeight() / 2 - labelPaint.ascent()) + labelGap;
        // The tick labels go through formatValue too, so they match what the thumb label shows at
        // the same x; with the defaults they read 0.5, 1.0, 1.5 and 2.0. Their baseline puts the
        // text top labelGap below the thumb's bottom.
        String startText = formatValue(startX);
        String firstText = formatValue(firstTickX);
        String secondText = formatValue(secondTickX);
        String endText = formatValue(endX);
        float startTextWidth = labelPaint.measureText(startText);
        float firstTextWidth = labelPaint.measureText(firstText);
        float secondTextWidth = labelPaint.measureText(secondText);
        float endTextWidth = labelPaint.measureText(endText);
        canvas.drawText(startText, startX - (startTextWidth / 2f), y, labelPaint);
        canvas.drawText(firstText, firstTickX - (firstTextWidth / 2f), y, labelPaint);
        canvas.drawText(secondText, secondTickX - (secondTextWidth / 2f), y, labelPaint);
        canvas.drawText(endText, endX - (endTextWidth / 2f), y, labelPaint);
        // The thumb is drawn last so it covers the track and any tick dot under it; it is
        // re-centred on thumbX each frame, with its size taken from the old bounds.
        if (drawable != null) {
            float thumbPosX = thumbX - (drawable.getBounds().width() / 2f);
            int thumbPosY = getHeight() / 2;
            int thumbTop = thumbPosY - (drawable.getBounds().height() / 2);
            canvas.drawCircle(thumbX, (getHeight() / 2f) + shadowOffset, drawable.getBounds().width() / 2f, shadowPaint);
            drawable.setBounds((int) thumbPosX, thumbTop, (int) (thumbPosX + drawable.getBounds().width()), thumbTop + drawable.getBounds().height());
            drawable.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reserves two text lines for the value label above and the tick labels below, the gaps
        // and pill padding for both, the thumb or labelTextSize, the shadow shift and the view's
        // padding; the width takes the spec size.
        float textHeight = labelPaint.descent() - labelPaint.ascent();

        float maxTextHeight = textHeight * 2 + (labelGap * 2 + labelVerticalPadding * 2);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        float height;
        Drawable drawable = thumbDrawable;
        if (drawable != null) {
            height = drawable.getBounds().height()
                + maxTextHeight + shadowOffset + getPaddingTop() + getPaddingBottom();
        } else {
            height = labelTextSize + maxTextHeight + shadowOffset + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, (int) height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The thumb is at least as wide as a 0.00 label plus its pill padding, so a label no wider
        // than that stays inside the view even at either end of the track.
        float textWidth = labelPaint.measureText(sampleText);
        float horizontalPadding = labelHorizontalPadding;

        float minWidth = textWidth + 2 * horizontalPadding;

        float finalWidth = (thumbDrawable != null && thumbDrawable.getBounds().width() > minWidth)
            ? thumbDrawable.getBounds().width()
            : minWidth;

        thumbWidth = finalWidth + getPaddingStart();
        // thumbWidth was just assigned, so the first branch applies. Example: w = 400, thumbWidth
        // = 40 and maxProgress 1.5 give (400 - 40) / 1.5 = 240 pixels per unit, and a currentValue
        // of 1.0 puts the thumb at 20 + 0.5 * 240 = 140.
        pixelsPerUnit = thumbWidth != null
            ? (w - thumbWidth) / maxProgress
            : w / maxProgress;

        // The thumb sits at the current value, 1.0 until one is set: half thumb plus
        // (value-0.5)*pixelsPerUnit converts back to the value.
        thumbX = thumbWidth != null
            ? thumbWidth / 2f + (currentValue - valueOffset) * pixelsPerUnit
            : 0.0f;
        // Ticks at the start, one third, two thirds and the end of the range
        float startXPos = thumbWidth != null ? (thumbWidth / 2f) : trackRadius;
        float endXPos = w - startXPos;
        startX = startXPos;
        // With the numbers above, the ticks at one and two thirds of maxProgress land at 20 + 120
        // = 140 and 20 + 240 = 260, and endX at 400 - 20 = 380, the thumb centre's right limit.
        firstTickX = startXPos + maxProgress * 0.33333334f * pixelsPerUnit;
        secondTickX = startXPos + maxProgress * 0.6666667f * pixelsPerUnit;
        endX = endXPos;

        float gradientStart = thumbWidth != null ? thumbWidth / 2f : 0.0f;
        float gradientEnd = thumbWidth != null ? w - (thumbWidth / 2f) : w;
        LinearGradient gradient =
            new LinearGradient(gradientStart, 0.0f, gradientEnd, h, startColor, endColor, Shader.TileMode.MIRROR);
        progressPaint.setShader(gradient);
        shadowPaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Down and move drive the thumb and return true so the view keeps receiving the gesture;
        // everything else, including up, goes to the base class.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }

        float moveX = event.getX();
        // Constrain moveX to the bounds of the track
        if (thumbWidth != null) {
            float halfThumb = thumbWidth / 2f;
            if (moveX < halfThumb) {
                moveX = halfThumb;
            } else if (moveX > getWidth() - halfThumb) {
                moveX = getWidth() - halfThumb;
            }
        } else if (moveX < trackRadius) {
            moveX = trackRadius;
        } else if (moveX > getWidth() - trackRadius) {
            moveX = getWidth() - trackRadius;
        }
        thumbX = moveX;
        // Calculate progress based on constrained position
        float progress = thumbWidth != null
            ? (thumbX - (thumbWidth / 2f)) / pixelsPerUnit + valueOffset
            : (moveX - trackRadius) / pixelsPerUnit + valueOffset;
        // Throws UninitializedPropertyAccessException when no listener is set, so seekBarListener
        // must be assigned before the bar can be touched.
        if (seekBarListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSeekbarChangeListener");
        }
        // Stored so that a later size change or a new maximum keeps the thumb at the value chosen
        // by touch rather than resetting it to 1.0.
        currentValue = progress;
        seekBarListener.onVolumeChanged(progress);
        invalidate();
        return true;
    }

    public final void setMaxProgress$app_release(int value) {
        // A zero maximum becomes 0.1 to keep pixelsPerUnit finite; getMaxProgress truncates it
        // back to 0.
        maxProgress = value == 0 ? 0.1f : value;
        requestLayout();
        // onSizeChanged is called directly because a layout pass that keeps the same size does not
        // call it, yet pixelsPerUnit, the thumb and the ticks all depend on maxProgress; at width
        // 0 the bar has not been laid out, and its first onSizeChanged picks up the new maximum.
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            invalidate();
        }
    }

    public final int getMaxProgress$app_release() {
        return (int) maxProgress;
    }
}
