/*
 * Text view that draws its text twice on each draw pass: first as normal, then again as a white
 * stroke whose width grows with the text size. The paint's colour and style are put back after the
 * second pass.
 */
package com.valledex.daltavia.ui.component.home.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewHeader extends AppCompatTextView {
    public TextViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Paint paint = getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        Paint textPaint = paint;
        // Draw a white outline first, then the text in its own color on top
        textPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 3% of the text size, so 40 px text gets a 1.2 px outline.
        textPaint.setStrokeWidth(textPaint.getTextSize() * 0.03f);
        int currentTextColor = textPaint.getColor();
        setTextColor(-1);
        super.onDraw(canvas);
        // Colour and fill style are restored so the next normal pass starts from the original
        // paint.
        setTextColor(currentTextColor);
        textPaint.setStyle(Paint.Style.FILL);
    }
}
