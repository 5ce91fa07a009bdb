/*
 * Image view that clips its drawing to a rounded rectangle. Corner radii come from styled
 * attributes at construction: either one radius for all corners or four separate ones. onMeasure
 * rebuilds the clip path from the measured size, and onDraw applies it before the image is drawn.
 */
package com.zenlavo.ads.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valledex.daltavia.R;

@SuppressLint("CustomViewStyleable")
public final class BorderImageView extends AppCompatImageView {
    /**
     * A negative value means the four corner fields are used; zero or more means one radius for
     * every corner.
     */
    public float radius = -1f;
    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public final Path clipPath;
    public final RectF rect;

    public BorderImageView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // getDefaultCornerRadius yields 0 here, so the corners start square until attributes set
        // them.
        topLeftRadius = getDefaultCornerRadius();
        bottomLeftRadius = getDefaultCornerRadius();
        topRightRadius = getDefaultCornerRadius();
        bottomRightRadius = getDefaultCornerRadius();
        clipPath = new Path();
        rect = new RectF();
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.BorderImageView);
        try {
            // Index 3 holds the single radius; when it is missing, -1 is returned and the
            // per-corner branch runs.
            float newRadius = typedArray.getDimension(3, -1f);
            if (newRadius >= 0f) {
                radius = newRadius;
            } else {
                // Any missing corner attribute defaults to 0, which gives a square corner.
                topLeftRadius = typedArray.getDimension(2, 0);
                bottomLeftRadius = typedArray.getDimension(1, 0);
                topRightRadius = typedArray.getDimension(4, 0);
                bottomRightRadius = typedArray.getDimension(0, 0);
            }
        } finally {
            typedArray.recycle();
        }
        postInvalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (canvas != null) {
            // Clipping before super.onDraw keeps the image inside the path built in onMeasure.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The rectangle uses the spec sizes, not the final measured size.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        clipPath.reset();
        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;
        if (radius < 0) {
            // Path expects x,y radius pairs clockwise from top-left, so the order is top-left,
            // top-right, bottom-right, bottom-left.
            float[] radii = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                    bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        } else {
            // For width 200, height 100 and radius 16, the clip is a 200 by 100 rectangle with
            // 16-pixel corners on both axes.
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final float getDefaultCornerRadius() {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Always 0, whatever the density.
        return 0 * scale;
    }
}
