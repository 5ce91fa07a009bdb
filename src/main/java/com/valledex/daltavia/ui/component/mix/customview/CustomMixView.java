package com.valledex.daltavia.ui.component.mix.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * The mix timeline's time ruler (the mix twin of CustomMergeView): a tick and an mm:ss label each
 * second from the screen centre on, over durationMs spread across the width the screen gives it.
 * The track blocks are stacked in availableHeight.
 */
public final class CustomMixView extends View {
    public long durationMs;
    public boolean useFullWidth;
    public boolean isTouchDown;
    private final float sidePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomMixView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        sidePadding = getResources().getDisplayMetrics().widthPixels / 2f;
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDisplayMetrics().density * 10);
    }

    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
        useFullWidth = false;
        invalidate();
    }

    public void setTrimmedDuration(long durationMs) {
        setDuration(durationMs);
    }

    public void updateDuration(long durationMs) {
        setDuration(durationMs);
    }

    /** No tracks: one screen of empty ruler. */
    public void enableFullWidth() {
        useFullWidth = true;
        requestLayout();
    }

    /** The height the track blocks share: the ruler's own, or a third of the screen before layout. */
    public int getAvailableHeight() {
        return getHeight() > 0 ? getHeight() : (int) (getResources().getDisplayMetrics().heightPixels / 3.003f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int content = useFullWidth || getLayoutParams() == null || getLayoutParams().width <= 0 ? 0 : getLayoutParams().width;
        setMeasuredDimension((int) (content + sidePadding * 2), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float content = getWidth() - sidePadding * 2;
        if (durationMs <= 0 || content <= 0) return;
        float pxPerSecond = content * 1000f / durationMs;
        for (int second = 0; sidePadding + second * pxPerSecond <= getWidth() - sidePadding; second++) {
            float x = sidePadding + second * pxPerSecond;
            canvas.drawLine(x, 0, x, paint.getTextSize(), paint);
            canvas.drawText(String.format(Locale.ENGLISH, "%02d:%02d", second / 60, second % 60), x + 4, paint.getTextSize() * 2, paint);
        }
    }
}
