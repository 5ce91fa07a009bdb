/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each change to the wrapped
 * function. Equality and hash come from that function, so two adapters around the same function
 * count as the same observer wherever observers are compared or used as keys.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        // Only objects that are both an Observer and a FunctionAdapter can be equal, and only when
        // their delegates are equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            if (Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate())) {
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
