/*
 * Exposes the activity's default CreationExtras as a zero-argument Kotlin function.
 * LanguageNavigationActivity hands it to ViewModelLazy as the extras producer, which is used when
 * the LanguageViewModel is first created.
 */
package com.valledex.daltavia.ui.component.language;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtras extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityCreationExtras(ComponentActivity componentActivity) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
