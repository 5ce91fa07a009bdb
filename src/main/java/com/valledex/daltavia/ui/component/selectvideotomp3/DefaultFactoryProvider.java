/*
 * Returns the activity's default ViewModelProvider.Factory when invoked. SelectVideoActivity hands
 * it to ViewModelLazy, which builds SelectVideoViewModel with that factory on first access.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;


    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
