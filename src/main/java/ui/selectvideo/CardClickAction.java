/*
 * Turns a tap on a video card into a selection toggle. It reads whether the row's check image is
 * currently selected and calls the listener. A selected image leads to onItemDeselected and an
 * unselected one to onItemSelected, each given the video, the row's current adapter position and
 * that image. The listener decides whether the image actually changes state.
 */
package ui.selectvideo;

import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoViewHolder holder;
    public final VideoClickListener listener;
    public final ItemVideo video;

    public CardClickAction(VideoViewHolder videoViewHolder, VideoClickListener recyclerItemListener, ItemVideo itemVideo) {
        super(0);
        this.holder = videoViewHolder;
        this.listener = recyclerItemListener;
        this.video = itemVideo;
    }

    @Override
    public Unit invoke() {
        // The image's selected state is the only toggle source, so it must agree with the video's
        // count; onBindViewHolder sets it from that count on every bind.
        if (!this.holder.binding.firstImage.isSelected()) {
            VideoClickListener listener = this.listener;
            ItemVideo item = this.video;
            // The position is read at tap time rather than stored, because the holder may have
            // been moved or recycled since binding. It can be -1, in which case the listener skips
            // its list updates.
            int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
            ImageView imageView = this.holder.binding.firstImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivChecked");
            listener.onItemSelected(item, absoluteAdapterPosition, imageView);
        } else {
            VideoClickListener listener = this.listener;
            ItemVideo itemVideo = this.video;
            int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
            ImageView imageView = this.holder.binding.firstImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivChecked");
            listener.onItemDeselected(itemVideo, absoluteAdapterPosition, imageView);
        }
        return Unit.INSTANCE;
    }
}
