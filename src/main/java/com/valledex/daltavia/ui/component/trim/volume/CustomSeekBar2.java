package com.valledex.daltavia.ui.component.trim.volume;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audio.listener.FloatVolumeListener;

/** The volume panel's slider: 0 to 5 (1 is the source's level), a track, its filled part and a thumb. */
public final class CustomSeekBar2 extends View {
    private static final float MAX = 5f;
    public FloatVolumeListener onSeekbarChangeListener;
    private float progress = 1f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setColor(0xFF1E88E5);
    }

    public final void setProgress(float value) {
        progress = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        setProgress(Math.round(event.getX() / getWidth() * MAX * 10) / 10f);
        if (onSeekbarChangeListener != null) onSeekbarChangeListener.onVolumeChanged(progress);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = progress / MAX * getWidth();
        canvas.drawRect(0, y - 4, getWidth(), y + 4, trackPaint);
        canvas.drawRect(0, y - 4, x, y + 4, progressPaint);
        canvas.drawCircle(x, y, y / 2, progressPaint);
    }
}
