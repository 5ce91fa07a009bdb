/*
 * Zero-argument function that FavoriteFragment's view-model lazy calls for a factory, returning
 * the host activity's default ViewModelProvider.Factory. Like the store and extras suppliers, it
 * goes through requireActivity, which throws IllegalStateException if the view model is first read
 * while the fragment has no activity.
 */
package app.home.actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoriteFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {

        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory,
                "requireActivity().defaultViewModelProviderFactory"
        );
        return factory;
    }
}
