/*
 * Diff rules for the audio list: two entries are the same item only if the Item objects are equal,
 * and their contents match when their URIs are equal.
 */
package app.selectaudio;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.Item;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object item, Object item2) {
        return Intrinsics.areEqual((Item) item, (Item) item2);
    }

    @Override
    public final boolean areContentsTheSame(Object item, Object item2) {
        Item item3 = (Item) item;
        Item item4 = (Item) item2;
        return Intrinsics.areEqual(item3.getUri(), item4.getUri());
    }
}
