/*
 * Handles the end of a media scan of a finished merge output. It builds an Item from the scanned
 * path, that path's file name, the content Uri's string form, the item id parsed as a long and the
 * length of the output file. It stores the Item on the view model, posts it to the item LiveData,
 * and then posts false to the loading LiveData.
 */
package app.saved.progress;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.valledex.daltavia.data.model.Item;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MergeScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String itemId;
    public final ItemSaveModel viewModel;
    public final File outputFile;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        String name = new File(str).getName();
        Intrinsics.checkNotNullExpressionValue(name, "File(newPath).name");
        Intrinsics.checkNotNullExpressionValue(str, "newPath");
        String uri2 = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri2, "newUri.toString()");
        // Long.parseLong throws NumberFormatException unless itemId is a decimal number. The size
        // comes from outputFile, not from the path the scanner reports.
        Item item = new Item(0L, name, str, uri2, Long.parseLong(this.itemId), this.outputFile.length());
        ItemSaveModel itemSaveModel = this.viewModel;
        itemSaveModel.item = item;
        itemSaveModel.itemLiveData.postValue(item);
        itemSaveModel.loadingLiveData.postValue(Boolean.FALSE);
    }

    public MergeScanListener(ItemSaveModel itemSaveModel, String str, File file) {
        this.viewModel = itemSaveModel;
        this.itemId = str;
        this.outputFile = file;
    }
}
