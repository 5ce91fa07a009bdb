/*
 * Function0 that returns the activity's default view-model CreationExtras. LanguageActivity passes
 * it to ViewModelLazy as the extras producer, so the extras are read when the view model is first
 * created, not when the activity is constructed.
 */
package com.valledex.daltavia.ui.component.language;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * The activity whose extras are read on each invoke.
     */
    public final ComponentActivity componentActivity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.componentActivity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.componentActivity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
