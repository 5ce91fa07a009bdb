package com.valledex.daltavia.ui.component.trim;

import app.trim.NoOpBooleanAction;

import kotlin.jvm.functions.Function1;

import kg.a_2;

import kotlin.Unit;

/**
 * The event value is isClickOk: true commits the open panels' values, false reverts them.
 */
public final class EffectToggleCallback extends a_2 implements Function1 {
    public EffectToggleCallback(Object obj) {
        super(obj, TrimActivity.class);
    }

    @Override
    public final Object invoke(Object p1) {
        boolean isClickOk = (Boolean) p1;
        TrimActivity activity = (TrimActivity) this.a;
        activity.closeFragments(NoOpBooleanAction.instance, isClickOk);
        return Unit.INSTANCE;
    }
}
