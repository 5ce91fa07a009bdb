/*
 * Tells DiffUtil how to match and compare ItemSelectAudio entries when a list updates. Rows match
 * by id, count as unchanged when equal as whole objects, and carry a payload when only the
 * disabled flag differs.
 */
package app.ui.select;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class ItemSelectAudioDiffCallback extends DiffUtil.ItemCallback {

    // Compares the whole items
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ItemSelectAudio) oldItem, (ItemSelectAudio) newItem);
    }

    // Compares only the item ids
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ItemSelectAudio oldCollection = (ItemSelectAudio) oldItem;
        ItemSelectAudio newCollection = (ItemSelectAudio) newItem;
        return oldCollection.getId() == newCollection.getId();
    }

    // Payload is set only when the disabled state changed
    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        ItemSelectAudio oldItem2 = (ItemSelectAudio) oldItem;
        ItemSelectAudio newItem2 = (ItemSelectAudio) newItem;
        if (oldItem2.isDisable() != newItem2.isDisable()) {
            // A non-null payload lets the adapter rebind just the disabled state; null leads to a
            // full rebind.
            return Boolean.TRUE;
        }
        return null;
    }
}
