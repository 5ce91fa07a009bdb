package app.folders.ui;

import androidx.recyclerview.widget.r;

import com.valledex.daltavia.data.model.FolderItem;

import kg.Intrinsics;

/**
 * Rows count as the same item when their ids match. Their content counts as unchanged only when
 * the whole items are equal.
 */
public final class FolderDiffCallback extends r.e_2<FolderItem> {

    @Override
    public final boolean a(FolderItem oldItem, FolderItem newItem) {
        return Intrinsics.a(oldItem, newItem);
    }

    @Override
    public final boolean b(FolderItem oldItem, FolderItem newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
