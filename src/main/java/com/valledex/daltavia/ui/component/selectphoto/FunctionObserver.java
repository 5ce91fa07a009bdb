package com.valledex.daltavia.ui.component.selectphoto;

import androidx.lifecycle.Observer;

import jg.l_2;

import kg.g;

/**
 * Adapts a one-argument function to LiveData's Observer, passing each emitted value to that
 * function.
 */
public final class FunctionObserver implements Observer, g {
    public final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hashCode depend only on the wrapped function, so two wrappers around the same
     * function act as one observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof g) {
            return kg.l_2.a(this.function, ((g) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
