/*
 * Forwards a row click to the shared RecyclerItemListener with the clicked item and the holder's
 * current adapter position.
 */
package app.collection.ui;

import android.view.View;

import com.valledex.daltavia.data.model.CollectionDetail;

import kotlin.jvm.internal.Intrinsics;

import listener.RecyclerItemListener;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerItemListener listener;
    public final CollectionDetail item;
    public final CollectionViewHolder holder;

    public ItemClickListener(RecyclerItemListener recyclerItemListener,
                             CollectionDetail item, CollectionViewHolder holder) {
        this.listener = recyclerItemListener;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View p0) {
        RecyclerItemListener recyclerItemListener = this.listener;
        Intrinsics.checkNotNullParameter(recyclerItemListener, "$recyclerItemListener");
        CollectionDetail item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        CollectionViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");

        // The position is looked up when the click happens, so it follows moves since binding.
        // RecyclerView returns NO_POSITION (-1) if the holder is no longer mapped to an adapter
        // item.
        recyclerItemListener.onItemClick(item, holder.getAdapterPosition());
    }
}
