/*
 * Diffs ItemSelectAudio lists: rows match by id and count as changed when they are not equal.
 * getChangePayload returns true whenever the disabled flag differs, even if other fields changed
 * too, and null otherwise. For example, disabled going from false to true yields a payload, so the
 * adapter can do a partial rebind; null means a full rebind.
 */
package app.selectaudio2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioDiffCallback extends DiffUtil.ItemCallback<ItemSelectAudio> {

    @Override
    public boolean areItemsTheSame(@NonNull ItemSelectAudio oldItem, @NonNull ItemSelectAudio newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull ItemSelectAudio oldItem, @NonNull ItemSelectAudio newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull ItemSelectAudio oldItem, @NonNull ItemSelectAudio newItem) {
        if (oldItem.isDisable() != newItem.isDisable()) {
            return true;
        }
        return null;
    }
}
