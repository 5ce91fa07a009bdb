package com.valledex.daltavia.ui.component.audiooptions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import jg.Function0;

import kg.Intrinsics;
import kg.Lambda;

/**
 * Supplies the activity's default factory to ViewModelLazy when the view model is first requested.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        Intrinsics.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
