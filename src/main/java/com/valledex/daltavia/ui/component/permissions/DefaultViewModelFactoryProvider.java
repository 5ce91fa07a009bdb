/*
 * Supplies the activity's default view model factory on demand. invoke asks the wrapped
 * ComponentActivity for the factory each time and returns it, and RequestPermissionActivity passes
 * this provider to ViewModelLazy to build its permission view model.
 */
package com.valledex.daltavia.ui.component.permissions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
