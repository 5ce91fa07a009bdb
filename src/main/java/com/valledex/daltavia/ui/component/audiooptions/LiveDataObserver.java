package com.valledex.daltavia.ui.component.audiooptions;

import androidx.lifecycle.Observer;

import jg.Function1;

import kg.FunctionAdapter;
import kg.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer and forwards each emitted value unchanged.
 */
public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hash follow the wrapped function. Two wrappers of one function therefore count
     * as the same observer when LiveData adds or removes observers.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            if (Intrinsics.a(this.function, ((FunctionAdapter) obj).a())) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
