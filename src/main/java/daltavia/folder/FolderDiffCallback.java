package daltavia.folder;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.FolderItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;

// Lop FolderDiffCallback de ho tro cho viec so sanh item trong DiffUtil
public final class FolderDiffCallback extends DiffUtil.ItemCallback<FolderItemSelectAudio> {
    /**
     * Rows are the same folder when their ids match, even if their contents differ.
     */
    @Override
    // Phuong thuc areItemsTheSame su dung de kiem tra 2 item co giong nhau hay khong
    // So sanh Id cua hai item
    public boolean areItemsTheSame(FolderItemSelectAudio oldItem, FolderItemSelectAudio newItem) {
        return oldItem.getId() == newItem.getId();
    }

    /**
     * This relies on FolderItemSelectAudio.equals. Songs are changed in place on selection, so the
     * same instance compares equal to itself and the diff does not rebind it.
     */
    @Override

    // areContentsTheSame su dung de kiem tra xem noi dung trong 2 items co giong nhau hay khong
    public boolean areContentsTheSame(FolderItemSelectAudio oldItem, FolderItemSelectAudio newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
