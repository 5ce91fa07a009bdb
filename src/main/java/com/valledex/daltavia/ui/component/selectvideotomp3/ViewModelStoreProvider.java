/*
 * Returns the activity's ViewModelStore when invoked. SelectVideoActivity gives it to
 * ViewModelLazy so SelectVideoViewModel is kept in, and reused from, this activity's store.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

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
        ViewModelStore store = activity.getViewModelStore();

        return store;
    }
}
