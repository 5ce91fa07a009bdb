package com.valledex.daltavia.ui.component.trim.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.audio.listener.WaveformCallback;
import kotlin.Pair;

/**
 * The trim screen's waveform: amplitude bars over the audio's length at one of five zoom levels,
 * the kept selection between the two sliders (or, in mode 1, the two outer parts) and the play
 * head. Times and pixels convert through the zoom's scale (pixels per millisecond), so the width
 * follows the duration.
 */
public final class CustomWaveView extends View {
    /** Pixels per millisecond at each zoom level. */
    private static final float[] SCALES = {0.02f, 0.05f, 0.1f, 0.2f, 0.4f};
    public WaveformCallback callback;
    public int duration;
    /** 0 keeps the selection, 1 removes it. */
    public int selectedTrimMode;
    public int zoomIndex = 1;
    /** Per zoom level: the bar count (width) and the bar heights. */
    public final ArrayList<Pair<Integer, int[]>> bars = new ArrayList<>();
    public float leftMargin;
    public float rightMargin;
    public final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long selectionPixelSpanOnBase;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private int[] rawData = new int[0];
    private float leftOffset;
    private float rightOffset;
    private int playPosition;
    private int takePlaceHeight;

    public CustomWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderPaint.setColor(0xFF1E88E5);
        sliderPaint.setStrokeWidth(4f);
        barPaint.setColor(0xFF64B5F6);
        dimPaint.setColor(0x99000000);
    }

    public final boolean isReady() {
        return duration > 0;
    }

    public final float getScale() {
        return SCALES[zoomIndex];
    }

    public final int getLeftTimeMs() {
        return Math.round(leftOffset / getScale());
    }

    public final int getRightTimeMs() {
        return Math.round(rightOffset / getScale());
    }

    public final void setLeftOffset(float offsetX) {
        leftOffset = offsetX;
        invalidateSelection();
    }

    public final void setRightOffset(float offsetX, int sample) {
        rightOffset = offsetX;
        invalidateSelection();
    }

    public final void setPlayPosition(int ms) {
        playPosition = ms;
        invalidate();
    }

    /** Applies a new duration: the width, the bars and the scale that the sliders use. */
    public final void refresh() {
        buildWaveBars();
        requestLayout();
        if (callback != null) callback.onScaleChanged(getScale());
        invalidate();
    }

    /** Moves to another zoom level within 0..4, keeping the selection's times. */
    public final void zoom(int index) {
        if (index < 0 || index >= SCALES.length || index == zoomIndex) return;
        float ratio = SCALES[index] / getScale();
        leftOffset *= ratio;
        rightOffset *= ratio;
        zoomIndex = index;
        refresh();
    }

    public final void setRawData$app_release(int[] data) {
        rawData = data != null ? data : new int[0];
        buildWaveBars();
        invalidate();
    }

    public final void setViewTakePlaceHeight$app_release(int height) {
        if (takePlaceHeight == height) return;
        takePlaceHeight = height;
        requestLayout();
    }

    /** One bar per 4 px at each zoom level, its height the mean amplitude of its samples. */
    public final void buildWaveBars() {
        bars.clear();
        for (float scale : SCALES) {
            int count = Math.max(1, (int) (duration * scale / 4));
            int[] heights = new int[count];
            for (int i = 0; i < count && rawData.length > 0; i++) {
                int from = (int) ((long) i * rawData.length / count);
                int to = Math.max(from + 1, (int) ((long) (i + 1) * rawData.length / count));
                long sum = 0;
                for (int j = from; j < to && j < rawData.length; j++) sum += rawData[j];
                heights[i] = (int) (sum / (to - from));
            }
            bars.add(new Pair<>(count * 4, heights));
        }
        selectionPixelSpanOnBase = (long) ((rightOffset - leftOffset) / getScale() * SCALES[0]);
    }

    public final void invalidateSelection() {
        selectionPixelSpanOnBase = (long) ((rightOffset - leftOffset) / getScale() * SCALES[0]);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (duration * getScale() + leftMargin + rightMargin);
        int height = MeasureSpec.getSize(heightMeasureSpec) - takePlaceHeight;
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (bars.size() > zoomIndex) {
            int[] heights = bars.get(zoomIndex).getSecond();
            int max = 1;
            for (int h : heights) max = Math.max(max, h);
            for (int i = 0; i < heights.length; i++) {
                float h = Math.max(2f, heights[i] * (height / 2f) / max);
                float x = leftMargin + i * 4;
                canvas.drawRect(x, height / 2f - h, x + 3, height / 2f + h, barPaint);
            }
        }
        float left = leftMargin + leftOffset;
        float right = leftMargin + rightOffset;
        if (selectedTrimMode == 0) {
            canvas.drawRect(leftMargin, 0, left, height, dimPaint);
            canvas.drawRect(right, 0, leftMargin + duration * getScale(), height, dimPaint);
        } else {
            canvas.drawRect(left, 0, right, height, dimPaint);
        }
        canvas.drawLine(left, 0, left, height, sliderPaint);
        canvas.drawLine(right, 0, right, height, sliderPaint);
        float play = leftMargin + playPosition * getScale();
        canvas.drawLine(play, 0, play, height, barPaint);
    }
}
