/*
 * Text view that paints its text with a left-to-right three-colour gradient, rebuilt on size
 * changes and set on the paint before each draw.
 */
package com.valledex.daltavia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class WatchAdTextView extends AppCompatTextView {
    /**
     * Runs after the superclass constructor, so it measures whatever text that constructor set. It
     * spans x from 0 to the text width; null positions space the colours evenly, so a width of 120
     * puts them at 0, 60 and 120, and CLAMP keeps the last colour past 120.
     */
    public LinearGradient gradient = new LinearGradient(0f, 0f, getPaint().measureText(getText().toString()),
            0f,
            new int[]{Color.parseColor("#7783FF"), Color.parseColor("#9432FE"), Color.parseColor("#FF884F")},
            null, Shader.TileMode.CLAMP);

    public WatchAdTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        getPaint().setShader(gradient);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Measures the current text again so the gradient matches its width after layout.
        gradient = new LinearGradient(0f, 0f, getPaint().measureText(getText().toString()), 0f,
                new int[]{Color.parseColor("#7783FF"), Color.parseColor("#9432FE"), Color.parseColor("#FF884F")},
                null, Shader.TileMode.CLAMP);
    }
}
