/*
 * Tells DiffUtil how lists of ItemOutput change. Every item is cast to ItemOutput, so a list
 * holding any other type fails with a ClassCastException.
 */
package app.output;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.ItemOutput;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items match by URI and contents by equality; only a selection change gives a payload.
 */
public final class OutputDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        ItemOutput oldOutput = (ItemOutput) oldItem;
        ItemOutput newOutput = (ItemOutput) newItem;
        return Intrinsics.areEqual(oldOutput.getUri(), newOutput.getUri());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ItemOutput) oldItem, (ItemOutput) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        ItemOutput oldOutput = (ItemOutput) oldItem;
        ItemOutput newOutput = (ItemOutput) newItem;
        // If only the selection flag flipped, the result is TRUE, so a payload-aware bind can
        // update just the selection. A flip together with other changes still gives TRUE. Any
        // other content change gives null, which means a full rebind.
        if (oldOutput.isSelect() != newOutput.isSelect()) {
            return Boolean.TRUE;
        }
        return null;
    }
}
