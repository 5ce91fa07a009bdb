/*
 * Tells the list differ that two folder rows are the same item when their ids match, and need no
 * redraw when equals() holds.
 */
package app.folders.ui;

import com.valledex.daltavia.data.model.FolderItem;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class FolderDiffCallback extends DiffUtil.ItemCallback<FolderItem> {

    @Override
    public final boolean areContentsTheSame(FolderItem oldItem, FolderItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(FolderItem oldItem, FolderItem newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
