/*
 * Toggles a video's selection when its check image is tapped, using the same steps as the card
 * tap. The check image's selected state picks onItemDeselected or onItemSelected. The video, its
 * current adapter position and the image then go to the shared listener.
 */
package ui.selectvideo;

import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoViewHolder holder;
    public final VideoClickListener listener;
    public final ItemVideo video;

    public CheckClickAction(VideoViewHolder videoViewHolder, VideoClickListener recyclerItemListener, ItemVideo itemVideo) {
        super(0);
        this.holder = videoViewHolder;
        this.listener = recyclerItemListener;
        this.video = itemVideo;
    }

    @Override
    public Unit invoke() {
        // A selected image means the video already carries a selection number from binding, so
        // this tap asks to remove it; otherwise it asks to add it.
        if (!this.holder.binding.firstImage.isSelected()) {
            VideoClickListener listener = this.listener;
            ItemVideo item = this.video;
            int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
            ImageView imageView = this.holder.binding.firstImage;
            // Throws NullPointerException if the binding has no image here; the string is only the
            // exception message.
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
