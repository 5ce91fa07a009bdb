package trim.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Supplies the activity's store, so this fragment gets the same TrimViewModel instance as other
 * fragments in that activity.
 */
public final class ViewModelStoreLambda extends LambdaBase implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
