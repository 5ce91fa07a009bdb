package com.valledex.daltavia.ui.component.trim;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import jg.Function0;

import kg.Intrinsics;
import kg.Lambda;

/**
 * Supplies the activity's default ViewModelProvider.Factory lazily, so it is read only when the
 * view model is first created.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
