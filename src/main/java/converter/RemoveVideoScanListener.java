/*
 * Runs after the media scan of a deleted file. It removes the item at the view model's
 * currentPosition from the listVideo list and republishes that list. The list is changed in place,
 * then posted so that observers see the change. A null list is left alone.
 */
package converter;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.ItemVideo;

import java.util.List;

public final class RemoveVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ConvertAudioViewModel viewModel;

    public RemoveVideoScanListener(ConvertAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ConvertAudioViewModel viewModel = this.viewModel;
        MutableLiveData<List<ItemVideo>> listVideo = viewModel.listVideo;
        List<ItemVideo> list = listVideo.getValue();
        if (list != null) {
            int position = viewModel.currentPosition;
            // A position of -1, or one at or past the size, removes nothing but still posts. For
            // example, with 3 items, 3 is skipped and 2 removes the last item.
            if (position != -1 && position < list.size()) {
                list.remove(viewModel.currentPosition);
            }
            // Posting the same list object still notifies observers.
            listVideo.postValue(list);
        }
    }
}
