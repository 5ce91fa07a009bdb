/*
 * Draws a horizontal time ruler with half a screen width of empty space on each side of the tick
 * area. onMeasure sizes the width from the spec, from the screen, or from nothing once
 * enableFixedWidth is called, and sizes the height from the screen height minus
 * viewTakePlaceHeight. onSizeChanged turns durationMs into msPerPixel, which onDraw uses to label
 * major ticks as mm:ss; msPerPixel changes only on a size change, so setting durationMs alone does
 * not update the labels.
 */
package com.valledex.daltavia.ui.component.merge.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valledex.daltavia.R;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import app.util.ViewUtils;
import androidx.core.content.res.ResourcesCompat;

public final class CustomMergeView extends View {
    /**
     * Total length in milliseconds; while it is zero or less, onSizeChanged leaves msPerPixel
     * unchanged.
     */
    public long durationMs;
    public float msPerPixel;
    public boolean useFixedWidth;
    public int viewTakePlaceHeight;
    public final Paint wavePaint;
    public final Paint textPaint;
    public final Paint backgroundPaint;
    public final float sidePadding;
    public final float tickSpacing;
    public final Rect textBounds;

    public CustomMergeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.wave_default));
        this.wavePaint = paint;

        Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        paint2.setAlpha(153);
        paint2.setTextSize(ViewUtils.dpToPx(this, 10));
        this.textPaint = paint2;

        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(Color.BLACK);
        paint3.setAlpha(13);
        this.backgroundPaint = paint3;

        // Half the screen width in pixels, added on both sides; a 1080-pixel-wide screen gives
        // 540.
        this.sidePadding = ((float) getResources().getDisplayMetrics().widthPixels) / 2.0f;
        this.tickSpacing = ViewUtils.dpToPx(this, 9.47f);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.urbanist_regular);
        if (typeface != null) {
            paint2.setTypeface(typeface);
        }

        this.textBounds = new Rect();
    }

    public final void enableFixedWidth() {
        this.useFixedWidth = true;
        requestLayout();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch event is reported as handled, with no other action.
        return true;
    }

    // Draws a time ruler: every tenth tick is a major tick with an mm:ss label.
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, getPaddingTop(), getWidth(), getHeight() - getPaddingBottom(), backgroundPaint);
        float dpToPx = ViewUtils.dpToPx(this, 2.05f);
        float dpToPx2 = ViewUtils.dpToPx(this, 1.54f);
        float dpToPx3 = ViewUtils.dpToPx(this, 0.78f);
        float height = (float) ((getHeight() - getPaddingTop()) - getPaddingBottom());
        float paddingTop = ((float) getPaddingTop()) + (height / 14.09f);
        float paddingTop2 = ((float) getPaddingTop()) + (height / 20.08f);
        float paddingTop3 = ((float) getPaddingTop()) + (height / 35.31f);
        float paddingTop4 = ((float) getPaddingTop()) + (height / 57.45f);
        float startX = sidePadding + (dpToPx / 2.0f);
        float paddingTop5 = (float) getPaddingTop();
        int i = 0;
        // Ticks start past the left padding plus half a major stroke and step by tickSpacing up to
        // the right padding. Index i = 0, 10, 20... marks major ticks, longer and thicker for even
        // groups of ten than for odd ones, while minor ticks alternate two short lengths by
        // parity.
        for (float x = startX; x <= ((float) getWidth()) - sidePadding; x += tickSpacing) {
            if (i == 0 || i % 10 == 0) {
                if ((i / 10) % 2 == 0) {
                    wavePaint.setStrokeWidth(dpToPx);
                    canvas.drawLine(x, paddingTop5, x, paddingTop, wavePaint);
                } else {
                    wavePaint.setStrokeWidth(dpToPx2);
                    canvas.drawLine(x, paddingTop5, x, paddingTop2, wavePaint);
                }
                // Pixel distance from the first tick times msPerPixel, truncated to whole seconds:
                // at 10 ms per pixel, 284 px along gives 2840 ms, so "00:02".
                long seconds = ((long) ((x - startX) * this.msPerPixel)) / 1000;
                String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2));
                textPaint.getTextBounds(format, 0, format.length(), textBounds);
                // Labels are centred on their tick and clamped at the left edge; the baseline
                // centres the text vertically inside the top padding.
                float width = x - ((float) (textBounds.width() / 2));
                if (width < 0.0f) {
                    width = 0.0f;
                }
                canvas.drawText(format, width, (((float) getPaddingTop()) / 2.0f) - textBounds.centerY(), textPaint);
            } else {
                wavePaint.setStrokeWidth(dpToPx3);
                if (i % 2 == 0) {
                    canvas.drawLine(x, paddingTop5, x, paddingTop3, wavePaint);
                } else {
                    canvas.drawLine(x, paddingTop5, x, paddingTop4, wavePaint);
                }
            }
            i++;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingWidth;
        float contentWidth;
        // Twice sidePadding is always added, so fixed-width mode measures just the screen width,
        // e.g. 540 * 2 = 1080; otherwise a positive spec supplies its size and anything else falls
        // back to the screen width.
        if (useFixedWidth) {
            contentWidth = 0.0f;
            paddingWidth = sidePadding * 2.0f;
        } else {
            if (widthMeasureSpec > 0) {
                contentWidth = (float) MeasureSpec.getSize(widthMeasureSpec);
            } else {
                contentWidth = (float) getResources().getDisplayMetrics().widthPixels;
            }
            paddingWidth = sidePadding * 2.0f;
        }
        // Height is the screen height left after viewTakePlaceHeight divided by 3.003, plus
        // vertical padding: 2000 - 500 = 1500 gives about 499 px before padding.
        setMeasuredDimension((int) (contentWidth + paddingWidth), (int) ((((float) (getResources().getDisplayMetrics().heightPixels - viewTakePlaceHeight)) / 3.003f) + ((float) getPaddingTop()) + ((float) getPaddingBottom())));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = (float) w;
        float contentWidth = width - (sidePadding * 2.0f);
        if (durationMs > 0) {
            // Milliseconds per pixel of the area between the side paddings: 60000 ms over 1200 px
            // gives 50.
            msPerPixel = ((float) durationMs) / contentWidth;
        }
        invalidate();
    }

    public final void setViewTakePlaceHeight$app_release(int height) {
        // Layout is requested only when the value actually changes.
        if (height != viewTakePlaceHeight) {
            viewTakePlaceHeight = height;
            requestLayout();
        }
    }
}
