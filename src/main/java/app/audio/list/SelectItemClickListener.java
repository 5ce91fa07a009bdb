package app.audio.list;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ItemMergeRecyclerviewBinding;
import app.ui.select.ItemViewHolder;
import app.ui.select.OnAudioItemClickListener;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.ItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int variant;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public static final void onRowClick(RecyclerItemListener recyclerItemListener, CollectionDetail collectionDetail, AudioViewHolder audioViewHolder, View view) {
        Intrinsics.checkNotNullParameter(recyclerItemListener, "$recyclerItemListener");
        Intrinsics.checkNotNullParameter(collectionDetail, "$item");
        Intrinsics.checkNotNullParameter(audioViewHolder, "this$0");
        recyclerItemListener.onItemClick(collectionDetail, audioViewHolder.getAdapterPosition());
    }
    public static final void onCheckClick(ItemViewHolder selectAudioAdapter, OnAudioItemClickListener selectAudioListener, ItemSelectAudio itemSelectAudio, View view) {
        Intrinsics.checkNotNullParameter(selectAudioAdapter, "this$0");
        Intrinsics.checkNotNullParameter(selectAudioListener, "$recyclerItemListener");
        Intrinsics.checkNotNullParameter(itemSelectAudio, "$item");
        ItemMergeRecyclerviewBinding itemCheckBinding = selectAudioAdapter.binding;
        boolean zIsSelected = itemCheckBinding.ivChecked.isSelected();
        ImageView ivChecked = itemCheckBinding.ivChecked;
        if (!zIsSelected) {
            Intrinsics.checkNotNullExpressionValue(ivChecked, "binding.ivChecked");
            selectAudioListener.onItemSelected(itemSelectAudio, ivChecked);
        } else {
            Intrinsics.checkNotNullExpressionValue(ivChecked, "binding.ivChecked");
            selectAudioListener.onItemUnselected(itemSelectAudio, ivChecked);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                onRowClick((RecyclerItemListener) owner, (CollectionDetail) payload, (AudioViewHolder) extra, view);
                return;
            default:
                onCheckClick((ItemViewHolder) owner, (OnAudioItemClickListener) payload, (ItemSelectAudio) extra, view);
                return;
        }
    }

    public SelectItemClickListener(Object owner, Object payload, Object extra, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

}
