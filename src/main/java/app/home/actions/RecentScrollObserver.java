/*
 * Adapter observer that scrolls a HomeFragmentBinding's recentRecycler to the start of each
 * inserted range. itemCount is ignored, so inserting 2 rows at position 5 scrolls to 5.
 */
package app.home.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeFragmentBinding;

public final class RecentScrollObserver extends RecyclerView.AdapterDataObserver {
    public final HomeFragmentBinding binding;

    public RecentScrollObserver(HomeFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onItemRangeInserted(int positionStart,
                                    int itemCount) {
        binding.recentRecycler.scrollToPosition(positionStart);
    }
}
