/*
 * Applies each Resource emitted by the view model's track details to FavoriteFragment's second
 * list. Loading and Error change no views. Success with a non-null list switches between the
 * placeholder layout and the recycler depending on whether the list is empty, then hands the list
 * to the fragment's recentAdapter. A Success whose data is null changes nothing. The fragment is
 * this bound reference's receiver, and binding and recentAdapter are read from it on each call.
 */
package app.home.actions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FavoriteFragmentBinding;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import repository.Resource;

import java.util.Collection;
import java.util.List;

public final class FavoriteRecentListHandler extends FunctionReference implements Function1 {

    /**
     * target must be the FavoriteFragment, since invoke casts receiver to it; any other object
     * fails with ClassCastException on the first value.
     */
    public FavoriteRecentListHandler(Object target) {
        super(1, target, FavoriteFragment.class,
                "handleRecentList",
                "handleRecentList(Lcom/valledex/daltavia/data/repository/Resource;)V",
                0
        );
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(resource, "p0");
        FavoriteFragment fragment = (FavoriteFragment) this.receiver;
        // Returning here keeps whatever list is already shown while a reload is in progress.
        if (resource instanceof Resource.Loading) {

            return Unit.INSTANCE;
        } else if (resource instanceof Resource.Success) {
            List list = (List) ((Resource.Success) resource).getData();
            if (list != null) {
                // With, say, 3 items the placeholder layout is hidden and the recycler shown; with
                // 0 items the placeholder is shown and the recycler hidden.
                if (!((Collection) list).isEmpty()) {
                    FavoriteFragmentBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        ConstraintLayout secondLayout = currentBinding.secondLayout;
                        Intrinsics.checkNotNullExpressionValue(secondLayout, "binding.constraintRecent");
                        ViewUtils.gone(secondLayout);
                        RecyclerView secondRecycler = currentBinding.secondRecycler;
                        Intrinsics.checkNotNullExpressionValue(secondRecycler, "binding.rvRecent");
                        ViewUtils.visible(secondRecycler);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    FavoriteFragmentBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        ConstraintLayout secondLayout = currentBinding.secondLayout;
                        Intrinsics.checkNotNullExpressionValue(secondLayout, "binding.constraintRecent");
                        ViewUtils.visible(secondLayout);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    // On an empty list the recycler is made invisible as well; the non-empty
                    // branch above makes it visible again.
                    currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        RecyclerView secondRecycler = currentBinding.secondRecycler;
                        Intrinsics.checkNotNullExpressionValue(secondRecycler, "binding.rvRecent");
                        ViewUtils.invisible(secondRecycler);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                }

                // The list is submitted when empty too, so an empty result clears the rows the
                // adapter held before.
                ListAdapter adapter = fragment.recentAdapter;
                if (adapter != null) {
                    adapter.submitList(list);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterRecent");
                }
            }
        } else if (resource instanceof Resource.Error) {
            Number code = ((Resource.Error) resource).getCode();
            if (code != null) {
                code.intValue();
            }
        }

        // Function1 must return a value, so every path ends in Unit.
        return Unit.INSTANCE;
    }
}
