/*
 * A plain view whose width comes straight from the width spec and whose height is the screen
 * height divided by 3.003 plus vertical padding, the same formula as CustomMergeView without
 * subtracting viewTakePlaceHeight.
 */
package com.valledex.daltavia.ui.component.merge.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SeekLineView extends View {
    public SeekLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) ((((float) getResources().getDisplayMetrics().heightPixels) / 3.003f) + ((float) getPaddingTop()) + ((float) getPaddingBottom())));
    }
}
