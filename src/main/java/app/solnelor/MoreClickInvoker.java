package app.solnelor;

import com.valledex.daltavia.data.model.ItemVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the row's more click. The position is read when the click happens, as ItemClickInvoker does.
 */
public final class MoreClickInvoker extends Lambda implements Function0 {
    public final AudioItemListener listener;
    public final ItemVideo video;
    public final AudioViewHolder holder;

    public MoreClickInvoker(AudioItemListener audioItemListener, ItemVideo itemVideo, AudioViewHolder audioViewHolder) {
        super(0);
        this.listener = audioItemListener;
        this.video = itemVideo;
        this.holder = audioViewHolder;
    }

    @Override
    public final Object invoke() {
        this.listener.onMoreClick(this.video, this.holder.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
