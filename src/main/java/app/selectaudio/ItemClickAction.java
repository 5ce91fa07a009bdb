/*
 * Zero-argument Kotlin function object that, when invoked, passes the captured item to the
 * captured listener and returns Unit, letting click helpers that take a Function0 report which row
 * was clicked.
 */
package app.selectaudio;

import com.valledex.daltavia.data.model.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function0 {
    public final Item item;
    public final OnItemClickListener listener;

    public ItemClickAction(Item item, OnItemClickListener recyclerItemClickListener) {
        super(0);
        this.listener = recyclerItemClickListener;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.listener.onItemClick(this.item);
        return Unit.INSTANCE;
    }
}
