package app.audio.list;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ItemMergeRecyclerviewBinding;
import app.selectaudio2.AudioItemListener;
import app.util.ViewUtils;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.ItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single click listener class for several screens. The variant picks the action, and it also
 * fixes what owner, payload and extra must hold, because onClick casts them to those types.
 */
public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int variant;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Triggers the download, then shows the row as already downloaded without waiting for the
     * download to finish or succeed.
     */
    public static final void onDownloadClick(RecyclerItemListener recyclerItemListener, CollectionDetail collectionDetail, AudioViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(recyclerItemListener, "$recyclerItemListener");
        Intrinsics.checkNotNullParameter(collectionDetail, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        recyclerItemListener.onDownload(collectionDetail);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewUtils.invisible(view);
        View nextView = holder.binding.ivNext;
        Intrinsics.checkNotNullExpressionValue(nextView, "binding.ivNext");
        nextView.setVisibility(0);
        View imageView = holder.binding.ivFavorite;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFavorite");
        imageView.setVisibility(0);
    }
    /**
     * Toggles the check state. The current selection of ivChecked decides whether the item is
     * reported as checked or unchecked. The listener is expected to update the view itself.
     */
    public static final void onCheckClick(app.selectaudio2.AudioViewHolder mixSelectAdapter, AudioItemListener mixSelectListener, ItemSelectAudio itemSelectAudio, View view) {
        Intrinsics.checkNotNullParameter(mixSelectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mixSelectListener, "$recyclerItemListener");
        Intrinsics.checkNotNullParameter(itemSelectAudio, "$item");
        ItemMergeRecyclerviewBinding itemCheckBinding = mixSelectAdapter.binding;
        boolean zIsSelected = itemCheckBinding.ivChecked.isSelected();
        ImageView ivChecked = itemCheckBinding.ivChecked;
        if (!zIsSelected) {
            Intrinsics.checkNotNullExpressionValue(ivChecked, "binding.ivChecked");
            mixSelectListener.onItemSelected(itemSelectAudio, ivChecked);
        } else {
            Intrinsics.checkNotNullExpressionValue(ivChecked, "binding.ivChecked");
            mixSelectListener.onItemUnselected(itemSelectAudio, ivChecked);
        }
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 expects (RecyclerItemListener, CollectionDetail, AudioViewHolder). Any other
        // value expects (MixSelectAdapter, MixSelectListener, ItemSelectAudio). The wrong types
        // throw ClassCastException.
        switch (variant) {
            case 0:
                onDownloadClick((RecyclerItemListener) owner, (CollectionDetail) payload, (AudioViewHolder) extra, view);
                return;
            default:
                onCheckClick((app.selectaudio2.AudioViewHolder) owner, (AudioItemListener) payload, (ItemSelectAudio) extra, view);
                return;
        }
    }

    /**
     * The argument order here differs from OptionClickListener, where variant comes first.
     */
    public DispatchClickListener(Object owner, Object payload, Object extra, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

}
