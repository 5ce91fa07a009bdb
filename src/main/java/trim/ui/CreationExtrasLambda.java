package trim.ui;

import androidx.fragment.app.Fragment;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

import viewmodel.CreationExtras;

/**
 * Supplies the activity's default creation extras to match the activity-scoped store;
 * requireActivity() throws while the fragment is detached.
 */
public final class CreationExtrasLambda extends LambdaBase implements Function0 {
    public final Fragment $this_viewModels;

    public CreationExtrasLambda(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
