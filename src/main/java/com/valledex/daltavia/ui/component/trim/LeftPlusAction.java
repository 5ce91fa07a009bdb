/*
 * Moves the scroll view's left marker 100 units later, caps it at the right marker and redraws the
 * sliders. TrimActivity runs it on a tap of the left plus button and repeatedly during a long
 * press.
 */
package com.valledex.daltavia.ui.component.trim;

import com.valledex.daltavia.ui.component.trim.customview.CustomHorizontalScrollView;

import app.databinding.TrimActivityBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LeftPlusAction extends Lambda implements Function0 {
    public final TrimActivityBinding binding;

    public LeftPlusAction(TrimActivityBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        CustomHorizontalScrollView scrollView = this.binding.svTrimView;
        int newPosition = scrollView.leftTimestamp + 100;
        scrollView.leftTimestamp = newPosition;
        int rightPosition = scrollView.rightTimestamp;
        // The left marker may reach the right one but does not pass it here. With left at 4950 and
        // right at 5000, the step gives 5050, which is stored as 5000.
        if (newPosition > rightPosition) {
            scrollView.leftTimestamp = rightPosition;
        }
        scrollView.updateSliders();
        return Unit.INSTANCE;
    }
}
