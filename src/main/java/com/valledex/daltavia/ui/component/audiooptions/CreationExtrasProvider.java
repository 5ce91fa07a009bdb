package com.valledex.daltavia.ui.component.audiooptions;

import androidx.activity.ComponentActivity;

import jg.Function0;

import kg.Intrinsics;
import kg.Lambda;

import p2.CreationExtras;

/**
 * Supplies the activity's default creation extras to ViewModelLazy when the view model is first
 * created.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
        Intrinsics.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
