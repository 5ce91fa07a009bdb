/*
 * Applies each Resource from the view model's collection details to FavoriteFragment's first list,
 * as a function reference bound to that fragment. Success with a non-null list hides the
 * placeholder layout when the list has items and shows it when the list is empty, then submits the
 * list to videoAdapter. Loading, Error and a null list leave the views unchanged. Unlike the
 * recent-list handler, it never changes the recycler's own visibility.
 */
package app.home.actions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.FavoriteFragmentBinding;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import repository.Resource;

import java.util.Collection;
import java.util.List;

public final class FavoriteVideoListHandler extends FunctionReference implements Function1 {

    /**
     * target becomes receiver and is cast to FavoriteFragment in invoke, so it must be one.
     */
    public FavoriteVideoListHandler(Object target) {
        super(1, target, FavoriteFragment.class,
                "handleVideoList",
                "handleVideoList(Lcom/valledex/daltavia/data/repository/Resource;)V",
                0
        );
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(resource, "p0");
        FavoriteFragment fragment = (FavoriteFragment) this.receiver;
        if (resource instanceof Resource.Loading) {

            return Unit.INSTANCE;
        } else if (resource instanceof Resource.Success) {
            List list = (List) ((Resource.Success) resource).getData();
            if (list != null) {
                // For example, 2 favorites hide the placeholder and 0 favorites show it, while the
                // recycler stays as it is either way.
                if (!((Collection) list).isEmpty()) {
                    FavoriteFragmentBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        ConstraintLayout firstLayout = currentBinding.firstLayout;
                        Intrinsics.checkNotNullExpressionValue(firstLayout, "binding.constraintFavorite");
                        ViewUtils.gone(firstLayout);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    FavoriteFragmentBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        ConstraintLayout firstLayout = currentBinding.firstLayout;
                        Intrinsics.checkNotNullExpressionValue(firstLayout, "binding.constraintFavorite");
                        ViewUtils.visible(firstLayout);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                }

                // An empty list is submitted as well, clearing the old rows; a value arriving
                // while videoAdapter is still null throws.
                ListAdapter adapter = fragment.videoAdapter;
                if (adapter != null) {
                    adapter.submitList(list);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
            }
        } else if (resource instanceof Resource.Error) {
            Number code = ((Resource.Error) resource).getCode();
            if (code != null) {
                code.intValue();
            }
        }

        return Unit.INSTANCE;
    }
}
