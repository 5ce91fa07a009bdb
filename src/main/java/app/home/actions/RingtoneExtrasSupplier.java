/*
 * Zero-argument function that RingtoneFragment's view-model lazy calls for creation extras,
 * returning the host activity's defaults rather than the fragment's. requireActivity throws
 * IllegalStateException when the fragment is not attached, so the view model must not be read
 * first before attachment.
 */
package app.home.actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RingtoneExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public RingtoneExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {

        CreationExtras extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras,
                "requireActivity().defaultViewModelCreationExtras"
        );
        return extras;
    }
}
