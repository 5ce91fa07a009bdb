/*
 * Passes the boolean from the view model's closePanelsEvent to TrimActivity.closeFragments
 * together with the no-op callback. A true flag makes the open panels commit their pending
 * settings, and false rolls them back.
 */
package com.valledex.daltavia.ui.component.trim;

import app.trim.NoOpBooleanAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

public final class EffectToggleCallback extends AdaptedFunctionReference implements Function1 {
    public EffectToggleCallback(Object obj) {
        super(1, obj, TrimActivity.class, "closeFragments", "closeFragments(Lkotlin/jvm/functions/Function1;Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        boolean isClickOk = (Boolean) p1;
        TrimActivity activity = (TrimActivity) this.receiver;
        activity.closeFragments(NoOpBooleanAction.instance, isClickOk);
        return Unit.INSTANCE;
    }
}
