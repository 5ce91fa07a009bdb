/*
 * A no-argument callback that the adapter builds for each bound row. Invoking it passes the
 * captured item and the holder's adapter position at that moment to onItemClick, and returns Unit.
 */
package app.solnelor;

import com.valledex.daltavia.data.model.ItemVideo;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickInvoker extends Lambda implements Function0 {
    public final AudioItemListener listener;
    public final ItemVideo video;
    public final AudioViewHolder holder;

    public ItemClickInvoker(AudioItemListener audioItemListener, ItemVideo itemVideo, AudioViewHolder audioViewHolder) {
        super(0);
        this.listener = audioItemListener;
        this.video = itemVideo;
        this.holder = audioViewHolder;
    }

    @Override
    public final Object invoke() {
        // getAdapterPosition yields NO_POSITION (-1) if the row was removed before the tap.
        this.listener.onItemClick(this.video, this.holder.getAdapterPosition());
        return Unit.INSTANCE;
    }

}
