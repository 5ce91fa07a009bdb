/*
 * Paints the text twice in onDraw, changing the view's own text Paint between the passes: first as
 * an outline filled with a top-to-bottom three-colour gradient, then as a plain white fill on top
 * of it.
 */
package com.valledex.daltavia.ui.component.premium;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valledex.daltavia.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomGradientBorderTextView extends AppCompatTextView {
    public CustomGradientBorderTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Draws the text twice: first as a gradient outline, then as a white fill on top.
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Paint paint = getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        paint.setStyle(Paint.Style.STROKE);
        // The outline grows with the font size; for example, a 40px text size gives a 4px stroke.
        paint.setStrokeWidth(paint.getTextSize() * 0.1f);
        // The gradient runs from the top edge (0) to getHeight(). With null positions the three
        // colours are spaced evenly, and CLAMP holds the end colours beyond that span.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) getHeight(), new int[]{getContext().getColor(R.color.color_gradient_update_first), getContext().getColor(R.color.color_gradient_update_second), getContext().getColor(R.color.color_gradient_update_third)}, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
        // The shader is cleared so the second pass fills with the plain text colour and not the
        // gradient.
        paint.setShader(null);
        setTextColor(-1);
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
