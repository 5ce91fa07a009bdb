/*
 * Draws the crop frame over the photo. onDraw centers a square whose side is 80% of the view's
 * width, splits it into thirds with grid lines, and shades everything outside it, recomputing from
 * the current size on each draw. CropActivity hides this view while capturing and cuts the saved
 * bitmap with the same 80% centered square.
 */
package com.valledex.daltavia.ui.component.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// Draws a centered square crop frame with a 3x3 grid and shades the area around it.
public final class SquareView extends View {
    public final Paint strokePaint;
    public final Paint gridPaint = new Paint();
    public final Paint shadePaint = new Paint();

    public SquareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokePaint = new Paint();
        this.strokePaint.setColor(Color.parseColor("#00B2FF"));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(10.0f);
        this.gridPaint.setColor(Color.parseColor("#D1D1D1"));
        this.gridPaint.setStrokeWidth(5.0f);
        this.shadePaint.setColor(Color.parseColor("#73000000"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // For example, a 1000 by 1600 view gives side 800, left 100, top 400, right 900 and bottom
        // 1200.
        float squareSize = width * 0.8f;
        float freeWidth = ((float) width) - squareSize;
        float divisor = 2;
        float left = freeWidth / divisor;
        float freeHeight = ((float) height) - squareSize;
        float top = freeHeight / divisor;
        float right = squareSize + left;
        float bottom = squareSize + top;
        canvas.drawRect(left, top, right, bottom, this.strokePaint);
        float cellSize = squareSize / 3;
        // i runs 1 and 2 only, giving two horizontal and two vertical lines a third of the side
        // apart, 266.67 in the example.
        for (int i = 1; i < 3; i++) {
            float offset = ((float) i) * cellSize;
            float lineY = top + offset;
            canvas.drawLine(left, lineY, right, lineY, this.gridPaint);
            float lineX = offset + left;
            canvas.drawLine(lineX, top, lineX, bottom, this.gridPaint);
        }
        // Shading stops 5 pixels outside the frame, half the 10-pixel stroke width, so it meets
        // the outer edge of the stroke centered on the frame.
        float shadeLeft = left - 5.0f;
        float shadeRight = 5.0f + right;
        canvas.drawRect(0.0f, 0.0f, shadeLeft, height, this.shadePaint);
        canvas.drawRect(shadeRight, 0.0f, width, height, this.shadePaint);
        canvas.drawRect(shadeLeft, 0.0f, shadeRight, top - 5.0f, this.shadePaint);
        canvas.drawRect(shadeLeft, bottom + 5.0f, shadeRight, height, this.shadePaint);
    }
}
