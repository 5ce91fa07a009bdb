package com.valledex.daltavia.ui.component.trim;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import jg.Function0;

import kg.Intrinsics;
import kg.Lambda;

/**
 * Supplies the activity's ViewModelStore. The view model lives in that store, so it survives
 * configuration changes.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
