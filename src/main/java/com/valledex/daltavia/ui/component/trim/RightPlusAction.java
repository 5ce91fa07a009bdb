/*
 * Moves the scroll view's right marker 100 units later, caps it at maxPosition and redraws the
 * sliders. TrimActivity runs it on a tap of the right plus button and repeatedly during a long
 * press.
 */
package com.valledex.daltavia.ui.component.trim;

import com.valledex.daltavia.ui.component.trim.customview.CustomHorizontalScrollView;

import app.databinding.TrimActivityBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RightPlusAction extends Lambda implements Function0 {
    public final TrimActivityBinding binding;

    public RightPlusAction(TrimActivityBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        CustomHorizontalScrollView scrollView = this.binding.svTrimView;
        int newPosition = scrollView.rightTimestamp + 100;
        scrollView.rightTimestamp = newPosition;
        int maxPosition = scrollView.maxPosition;
        // maxPosition is the player duration that setDurationForViews writes. With a duration of
        // 30000 and the marker at 29950, the step gives 30050, which is stored as 30000.
        if (newPosition > maxPosition) {
            scrollView.rightTimestamp = maxPosition;
        }
        scrollView.updateSliders();
        return Unit.INSTANCE;
    }
}
