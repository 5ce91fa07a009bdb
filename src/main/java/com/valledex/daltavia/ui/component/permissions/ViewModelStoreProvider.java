/*
 * Hands ViewModelLazy the wrapped activity's ViewModelStore on each invoke, so the permission view
 * model is held in that activity's store and the same instance is returned on later lookups.
 */
package com.valledex.daltavia.ui.component.permissions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
