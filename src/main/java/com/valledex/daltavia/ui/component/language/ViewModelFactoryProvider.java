/*
 * Function0 that returns the activity's default ViewModelProvider.Factory. LanguageActivity hands
 * it to ViewModelLazy as the factory producer, so the factory is fetched from the activity only
 * when the view model is first needed.
 */
package com.valledex.daltavia.ui.component.language;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity componentActivity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.componentActivity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read from the activity on each invoke; this class does not cache it.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.componentActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
