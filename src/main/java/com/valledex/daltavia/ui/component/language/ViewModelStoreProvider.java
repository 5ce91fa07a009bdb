/*
 * Function0 that returns the activity's ViewModelStore. LanguageActivity's ViewModelLazy uses it
 * as the store producer, so the LanguageViewModel is kept in that activity's store.
 */
package com.valledex.daltavia.ui.component.language;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity componentActivity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.componentActivity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fetched on each invoke; nothing is cached in this class.
        ViewModelStore viewModelStore = this.componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
