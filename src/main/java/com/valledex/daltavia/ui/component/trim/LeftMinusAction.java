/*
 * Moves the scroll view's left marker 100 units earlier, clamps it at 0 and redraws the sliders.
 * TrimActivity runs it on a tap of the left minus button and repeatedly during a long press.
 */
package com.valledex.daltavia.ui.component.trim;

import com.valledex.daltavia.ui.component.trim.customview.CustomHorizontalScrollView;

import app.databinding.TrimActivityBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LeftMinusAction extends Lambda implements Function0 {
    public final TrimActivityBinding binding;

    public LeftMinusAction(TrimActivityBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        CustomHorizontalScrollView scrollView = this.binding.svTrimView;
        int newPosition = scrollView.leftTimestamp - 100;
        scrollView.leftTimestamp = newPosition;
        // The clamp covers small values: from 50 the step gives -50, and the marker is stored as
        // 0.
        if (newPosition < 0) {
            scrollView.leftTimestamp = 0;
        }
        scrollView.updateSliders();
        return Unit.INSTANCE;
    }
}
