/*
 * Callback that receives the folder item the user selected.
 */
package daltavia.folder;

import com.valledex.daltavia.data.model.FolderItemSelectAudio;

public interface FolderClickListener {
    void onFolderSelected(FolderItemSelectAudio folderItem);
}
