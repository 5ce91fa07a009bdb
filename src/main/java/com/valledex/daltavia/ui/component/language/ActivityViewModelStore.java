/*
 * Exposes the activity's ViewModelStore as a zero-argument Kotlin function. ViewModelLazy keeps
 * LanguageViewModel in that store and returns the same instance for as long as the store lives.
 */
package com.valledex.daltavia.ui.component.language;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The store is read from the activity on each invoke rather than cached in a field.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
