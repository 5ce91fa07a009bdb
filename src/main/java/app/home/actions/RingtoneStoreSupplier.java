/*
 * Zero-argument function giving RingtoneFragment's view-model lazy the host activity's
 * ViewModelStore. This ties the PlayerViewModel to the activity and shares it with
 * FavoriteFragment, which asks that store for the same class. requireActivity throws if it is
 * called before attachment.
 */
package app.home.actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RingtoneStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public RingtoneStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {

        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore,
                "requireActivity().viewModelStore"
        );
        return viewModelStore;
    }
}
