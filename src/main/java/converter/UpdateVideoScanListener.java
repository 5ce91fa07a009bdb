/*
 * Runs after a rename scan and points the clicked item at its new file. It copies the scanned
 * path, the returned uri and the file name into the item. It then writes the item back into
 * listVideo at currentPosition and posts the list. A scan callback with no uri is ignored.
 */
package converter;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.util.List;

public final class UpdateVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ConvertAudioViewModel viewModel;

    public UpdateVideoScanListener(ConvertAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ConvertAudioViewModel viewModel = this.viewModel;
        // When the old and new paths are both scanned, only the callbacks that return a uri make
        // changes.
        if (uri != null) {
            ItemVideo video = viewModel.getClickedItem();
            video.setUrl(path);
            ItemVideo video1 = viewModel.getClickedItem();
            String uriString = uri.toString();
            video1.setUri(uriString);
            ItemVideo video2 = viewModel.getClickedItem();
            String name = new File(path).getName();
            // The title becomes the full file name with its extension, for example b.mp3.
            video2.setTitle(name);
            MutableLiveData<List<ItemVideo>> listVideo = viewModel.listVideo;
            List<ItemVideo> list = listVideo.getValue();
            if (list != null) {
                int position = viewModel.currentPosition;
                // Position -1, or one past the end, leaves the list unchanged, but the list is
                // still posted.
                if (position != -1 && position < list.size()) {
                    list.set(viewModel.currentPosition, viewModel.getClickedItem());
                }
                listVideo.postValue(list);
            }
        }
    }
}
