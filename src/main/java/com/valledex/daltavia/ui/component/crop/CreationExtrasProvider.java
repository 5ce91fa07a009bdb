/*
 * Supplies the activity's default view model creation extras each time it is invoked, as one of
 * the three providers CropActivity hands to its ViewModelLazy.
 */
package com.valledex.daltavia.ui.component.crop;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        // The extras are read when invoke runs, not when the provider is built.
        CreationExtras defaultViewModelCreationExtras = this.$activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
