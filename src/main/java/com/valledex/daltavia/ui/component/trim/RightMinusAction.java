/*
 * Moves the scroll view's right marker 100 units earlier, stops it at the left marker and redraws
 * the sliders. TrimActivity runs it on a tap of the right minus button and repeatedly during a
 * long press.
 */
package com.valledex.daltavia.ui.component.trim;

import com.valledex.daltavia.ui.component.trim.customview.CustomHorizontalScrollView;

import app.databinding.TrimActivityBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RightMinusAction extends Lambda implements Function0 {
    public final TrimActivityBinding binding;

    public RightMinusAction(TrimActivityBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        CustomHorizontalScrollView scrollView = this.binding.svTrimView;
        int newPosition = scrollView.rightTimestamp - 100;
        scrollView.rightTimestamp = newPosition;
        int leftPosition = scrollView.leftTimestamp;
        // The right marker may meet the left one but does not cross it. With right at 2050 and
        // left at 2000, the step gives 1950, which is stored as 2000.
        if (newPosition < leftPosition) {
            scrollView.rightTimestamp = leftPosition;
        }
        scrollView.updateSliders();
        return Unit.INSTANCE;
    }
}
