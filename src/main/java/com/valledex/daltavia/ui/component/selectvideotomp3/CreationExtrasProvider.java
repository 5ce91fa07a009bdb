/*
 * Returns the activity's default CreationExtras each time it is invoked. SelectVideoActivity
 * passes it to ViewModelLazy as the extras source used when SelectVideoViewModel is created.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();

        return extras;
    }
}
