package com.valledex.daltavia.ui.component.trim.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.audio.listener.SliderCallback;

/**
 * Scrolls the trim waveform and holds the selection as times: leftTimestamp..rightTimestamp
 * within 0..maxPosition ms. updateSliders clamps them and reports both slider offsets (in pixels
 * of the wave at its current scale) to the callback. Dragging near a slider moves it; a tap
 * elsewhere seeks.
 */
public final class CustomHorizontalScrollView extends HorizontalScrollView {
    public SliderCallback callback;
    public boolean isInitialized;
    public int maxPosition;
    public int leftTimestamp;
    public int rightTimestamp;
    public int mode;
    private float scale = 0.05f;
    private int offsetSliderLeft;
    private int offsetSliderRight;
    private int dragging = -1;
    private boolean moved;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateSliders() {
        if (rightTimestamp > maxPosition) rightTimestamp = maxPosition;
        if (leftTimestamp < 0) leftTimestamp = 0;
        if (leftTimestamp > rightTimestamp) leftTimestamp = rightTimestamp;
        if (callback != null) {
            callback.onLeftSliderChanged(leftTimestamp * scale, leftTimestamp);
            callback.onRightSliderChanged(rightTimestamp * scale, rightTimestamp);
        }
    }

    public final void setOnScaleDurationChanged$app_release(float scale) {
        this.scale = scale;
        if (isInitialized) updateSliders();
    }

    public final void setOffsetSliderLeft$app_release(int offset) {
        offsetSliderLeft = offset;
    }

    public final void setOffsetSliderRight$app_release(int offset) {
        offsetSliderRight = offset;
    }

    public final void setLeftTimestamp$app_release(int ms) {
        leftTimestamp = ms;
        updateSliders();
    }

    public final void setRightTimestamp$app_release(int ms) {
        rightTimestamp = ms;
        updateSliders();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isInitialized) return super.onTouchEvent(event);
        int ms = Math.round((event.getX() + getScrollX() - offsetSliderLeft) / scale);
        int slop = Math.round(24 * getResources().getDisplayMetrics().density / scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                dragging = Math.abs(ms - leftTimestamp) <= slop ? 0 : Math.abs(ms - rightTimestamp) <= slop ? 1 : -1;
                if (dragging < 0) return super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) { int x = getScrollX(); boolean handled = super.onTouchEvent(event); moved |= getScrollX() != x; return handled; }
                moved = true;
                if (dragging == 0) leftTimestamp = Math.min(Math.max(ms, 0), rightTimestamp);
                else rightTimestamp = Math.max(Math.min(ms, maxPosition), leftTimestamp);
                updateSliders();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && callback != null && ms >= 0 && ms <= maxPosition) callback.onSeek(ms);
                dragging = -1;
                return super.onTouchEvent(event) || true;
            default:
                dragging = -1;
                return super.onTouchEvent(event);
        }
    }
}
