/*
 * After a media scan of a renamed file, copies the scanned path, the URI text and the file name
 * into itemClickMore. It writes that item back into outputList at clickPosition and posts the
 * list. The steps match kind 0 of ScanCallback.
 */
package app.ringtone.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.ItemOutput;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScanUpdateListener implements MediaScannerConnection.OnScanCompletedListener {
    public final OutputViewModel owner;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String newPath, Uri newUri) {
        OutputViewModel viewModel = owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Callbacks with a null URI change nothing. Because both the old and new paths may be
        // scanned, only a callback carrying a URI updates the item.
        if (newUri != null) {
            ItemOutput itemOutNew = viewModel.itemClickMore;
            if (itemOutNew == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(newPath, "newPath");
            itemOutNew.setUrl(newPath);
            ItemOutput itemForUri = viewModel.itemClickMore;
            if (itemForUri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                throw null;
            }
            String uriText = newUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriText, "newUri.toString()");
            itemForUri.setUri(uriText);
            ItemOutput itemForTitle = viewModel.itemClickMore;
            if (itemForTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                throw null;
            }
            // The title is the bare file name with its extension; for example, /music/b.mp3
            // becomes b.mp3.
            String name = (new File(newPath)).getName();
            Intrinsics.checkNotNullExpressionValue(name, "File(newPath).name");
            itemForTitle.setTitle(name);
            MutableLiveData<List<ItemOutput>> outputs = viewModel.outputList;
            List<ItemOutput> list = outputs.getValue();
            if (list != null) {
                int position = viewModel.clickPosition;
                // The index must lie within the list; with 2 items, clickPosition 2 or -1 leaves
                // the list as it was, but it is still posted.
                if (position != -1 && position < list.size()) {
                    position = viewModel.clickPosition;
                    ItemOutput updated = viewModel.itemClickMore;
                    if (updated != null) {
                        list.set(position, updated);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                        throw null;
                    }
                }
                // The same list instance, edited in place, is posted, and postValue may be called
                // from any thread.
                outputs.postValue(list);
            }

        }
    }

    public ScanUpdateListener(OutputViewModel outNew) {
        this.owner = outNew;
    }

}
