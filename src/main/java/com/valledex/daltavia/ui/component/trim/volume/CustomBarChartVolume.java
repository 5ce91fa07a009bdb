package com.valledex.daltavia.ui.component.trim.volume;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audio.listener.FloatPitchListener;

/**
 * The volume panel's bar chart: 50 bars of rising height for ten times the volume (0 to 50);
 * the bars up to the value are filled. A touch picks the bar under it.
 */
public final class CustomBarChartVolume extends View {
    private static final int BARS = 50;
    public FloatPitchListener onVolumeChangeListener;
    private float progress = 10f;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomBarChartVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(0xFF1E88E5);
        offPaint.setColor(0xFFE0E0E0);
    }

    public final void setProgress(float value) {
        progress = Math.max(0f, Math.min(BARS, value));
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        setProgress(Math.round(event.getX() / getWidth() * BARS));
        if (onVolumeChangeListener != null) onVolumeChangeListener.onPitchChanged(progress);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            float height = getHeight() * (i + 1) / (float) BARS;
            canvas.drawRect(i * step, getHeight() - height, i * step + step * 0.6f, getHeight(), i < progress ? onPaint : offPaint);
        }
    }
}
