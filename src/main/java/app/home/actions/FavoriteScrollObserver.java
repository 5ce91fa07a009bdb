/*
 * Adapter observer that scrolls a HomeAltFragmentBinding's favoriteRecycler to the start of each
 * inserted range. itemCount is ignored, so inserting 3 rows at position 0 scrolls to 0.
 */
package app.home.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeAltFragmentBinding;

public final class FavoriteScrollObserver extends RecyclerView.AdapterDataObserver {
    public final HomeAltFragmentBinding binding;

    public FavoriteScrollObserver(HomeAltFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onItemRangeInserted(int positionStart,
                                    int itemCount) {
        binding.favoriteRecycler.scrollToPosition(positionStart);

    }
}
