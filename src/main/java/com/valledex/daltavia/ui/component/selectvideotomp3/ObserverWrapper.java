/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each changed value
 * to it. Equality and hash code come from the wrapped function, so two wrappers around equal
 * functions count as the same observer.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(PermissionDialogShower function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual;

        // Only objects that are both Observer and FunctionAdapter can match, and the comparison is
        // made on their delegate functions rather than on the wrapper instances.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function1 otherFunction = (Function1) ((FunctionAdapter) other).getFunctionDelegate();
            isEqual = Intrinsics.areEqual(function, otherFunction);
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
