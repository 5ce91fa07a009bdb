/*
 * Returns the wrapped activity's default creation extras each time invoke runs.
 * RequestPermissionActivity hands this provider to ViewModelLazy along with the store and factory
 * providers, which builds the permission view model with these extras.
 */
package com.valledex.daltavia.ui.component.permissions;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
