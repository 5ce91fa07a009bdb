package app.ui.select;

import androidx.recyclerview.widget.r;

import com.valledex.daltavia.data.model.RtCollection;

import app.kotlin.Intrinsics;

/**
 * Two collections with equal ids but different fields pass the id check and fail the whole-object
 * check.
 */
public final class RtCollectionDiffCallback extends r.e_2 {

    // Compares the whole collections
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((RtCollection) oldItem, (RtCollection) newItem);
    }

    // Compares only the collection ids
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        RtCollection oldCollection = (RtCollection) oldItem;
        RtCollection newCollection = (RtCollection) newItem;
        return oldCollection.getId() == newCollection.getId();
    }
}
