/*
 * A reference to TrimActivity.setDurationForViews with the activity as receiver. The activity
 * observes the view model's durationLoaded event with it, so each such event refreshes the
 * duration text, the wave and the sliders.
 */
package com.valledex.daltavia.ui.component.trim;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class DurationRefresher extends FunctionReferenceImpl implements Function0 {
    public DurationRefresher(Object obj) {
        super(0, obj, TrimActivity.class, "setDurationForViews", "setDurationForViews()V", 0);
    }

    @Override
    public final Object invoke() {
        TrimActivity activity = (TrimActivity) receiver;
        activity.setDurationForViews();
        return Unit.INSTANCE;
    }
}
