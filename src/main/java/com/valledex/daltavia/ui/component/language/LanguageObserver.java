/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface, forwarding each change to the
 * wrapped LanguageListHandler.
 */
package com.valledex.daltavia.ui.component.language;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public LanguageObserver(LanguageListHandler handler) {
        this.function = handler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Two observers are equal when both are FunctionAdapters whose delegate functions are equal,
     * so wrappers around the same handler count as the same observer. hashCode uses the same
     * function to stay consistent with this.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            Function1 otherFunction = (Function1) ((FunctionAdapter) obj).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.function, otherFunction);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
