/*
 * Callback that receives the folder whose row was tapped in FolderListAdapter.
 */
package ui.videolist;

import com.valledex.daltavia.data.model.FolderItemVideo;

public interface FolderClickListener {
    void onFolderClick(FolderItemVideo folderItemVideo);
}
