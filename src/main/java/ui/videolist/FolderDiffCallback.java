/*
 * Tells the folder list's async differ which rows are the same folder and whether their content
 * has changed. Folders with equal ids are treated as one row, and rows whose objects compare equal
 * with equals() are not rebound.
 */
package ui.videolist;

import androidx.recyclerview.widget.DiffUtil;

import com.valledex.daltavia.data.model.FolderItemVideo;

import kotlin.jvm.internal.Intrinsics;

public final class FolderDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Intrinsics.areEqual delegates to equals(), so this is only as precise as
        // FolderItemVideo's own equality.
        return Intrinsics.areEqual((FolderItemVideo) oldItem, (FolderItemVideo) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        FolderItemVideo folderItemVideo = (FolderItemVideo) oldItem;
        FolderItemVideo folderItemVideo2 = (FolderItemVideo) newItem;
        // Row identity rests only on getId(), so a folder renamed under the same id is treated as
        // the same row with changed content.
        return folderItemVideo.getId() == folderItemVideo2.getId();
    }
}
