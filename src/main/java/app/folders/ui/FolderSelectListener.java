/*
 * Callback invoked with the folder a user chose.
 */
package app.folders.ui;

import com.valledex.daltavia.data.model.FolderItem;

public interface FolderSelectListener {
    void onFolderSelected(FolderItem item);
}
