/*
 * After a media scan of a deleted file, removes the entry at the view model's clickPosition from
 * outputList and reposts the list. The scan's path and URI are ignored.
 */
package app.ringtone.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.ItemOutput;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScanRemoveListener implements MediaScannerConnection.OnScanCompletedListener {
    public final OutputViewModel owner;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        OutputViewModel viewModel = owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<List<ItemOutput>> outputs = viewModel.outputList;
        List<ItemOutput> listOutput = outputs.getValue();
        if (listOutput != null) {
            int position = viewModel.clickPosition;
            // With -1 or an out-of-range index nothing is removed, but the list is still posted.
            if (position != -1 && position < listOutput.size()) {
                // remove(int) removes by index, so the item at clickPosition goes whatever its
                // contents.
                listOutput.remove(viewModel.clickPosition);
            }
            outputs.postValue(listOutput);
        }

    }

    public ScanRemoveListener(OutputViewModel outputViewModel) {
        this.owner = outputViewModel;
    }

}
