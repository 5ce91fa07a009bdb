/*
 * Tells DiffUtil how to match and compare RtCollection entries when a list updates: they match by
 * id and count as unchanged only when equal as whole objects. Because getChangePayload is not
 * overridden, changed rows get no payload.
 */
package app.ui.select;

import com.valledex.daltavia.data.model.RtCollection;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class RtCollectionDiffCallback extends DiffUtil.ItemCallback {

    // Compares the whole collections
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((RtCollection) oldItem, (RtCollection) newItem);
    }

    // Compares only the collection ids
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        RtCollection oldCollection = (RtCollection) oldItem;
        RtCollection newCollection = (RtCollection) newItem;
        return oldCollection.getId() == newCollection.getId();
    }
}
