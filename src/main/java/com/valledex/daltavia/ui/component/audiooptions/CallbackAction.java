/*
 * Wraps a zero-argument callback as a plain Function0; invoking it runs the wrapped callback once
 * and returns Unit, as runWithFreeCountOrAd uses on its rewarded-ad path.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public CallbackAction(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
