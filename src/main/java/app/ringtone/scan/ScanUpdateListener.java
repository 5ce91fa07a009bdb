package app.ringtone.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.u_2;

import com.valledex.daltavia.data.model.ItemOutput;

import java.io.File;
import java.util.List;

/**
 * Applies a finished rename scan to itemClickMore and to its entry in outputList.
 */
public final class ScanUpdateListener implements MediaScannerConnection.OnScanCompletedListener {
    public final OutputViewModel owner;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String newPath, Uri newUri) {
        OutputViewModel viewModel = owner;
        kg.l_2.f(viewModel, "this$0");
        // A null uri leaves the item and the list unchanged.
        if (newUri != null) {
            ItemOutput itemOutNew = viewModel.itemClickMore;
            if (itemOutNew == null) {
                kg.l_2.m("itemClickMore");
                throw null;
            }
            kg.l_2.e(newPath, "newPath");
            itemOutNew.setUrl(newPath);
            ItemOutput itemForUri = viewModel.itemClickMore;
            if (itemForUri == null) {
                kg.l_2.m("itemClickMore");
                throw null;
            }
            String uriText = newUri.toString();
            kg.l_2.e(uriText, "newUri.toString()");
            itemForUri.setUri(uriText);
            ItemOutput itemForTitle = viewModel.itemClickMore;
            if (itemForTitle == null) {
                kg.l_2.m("itemClickMore");
                throw null;
            }
            // The title keeps the extension. For example, "/dir/song.mp3" gives "song.mp3".
            String name = (new File(newPath)).getName();
            kg.l_2.e(name, "File(newPath).name");
            itemForTitle.setTitle(name);
            u_2<List<ItemOutput>> outputs = viewModel.outputList;
            List<ItemOutput> list = outputs.d();
            if (list != null) {
                int position = viewModel.clickPosition;
                // A clickPosition of -1 or past the end skips the replacement. The same list
                // object is still passed to outputs.k.
                if (position != -1 && position < list.size()) {
                    position = viewModel.clickPosition;
                    ItemOutput updated = viewModel.itemClickMore;
                    if (updated != null) {
                        list.set(position, updated);
                    } else {
                        kg.l_2.m("itemClickMore");
                        throw null;
                    }
                }
                outputs.k(list);
            }

        }
    }

    public ScanUpdateListener(OutputViewModel outNew) {
        this.owner = outNew;
    }

}
