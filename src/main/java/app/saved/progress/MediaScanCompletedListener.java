/*
 * Turns a finished media scan into an Item and hands it to the owning save model. The scan
 * supplies the path and content URI. The duration is parsed from the string given at construction,
 * and the size is read from the file given at construction, not from newPath. The item is stored
 * in the model's item field and posted to its result holder, followed by false on its
 * scan-finished holder.
 */
package app.saved.progress;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.valledex.daltavia.data.model.Item;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  public final ItemSaveModel owner;
  public final String duration;
  public final File file;

  public MediaScanCompletedListener(final ItemSaveModel owner, final String duration, final File file) {
    this.owner = owner;
    this.duration = duration;
    this.file = file;
  }

  @Override
  public final void onScanCompleted(final String newPath, final Uri newUri) {
    String fileName = new File(newPath).getName();
    Intrinsics.checkNotNullExpressionValue(fileName, "File(newPath).name");
    Intrinsics.checkNotNullExpressionValue(newPath, "newPath");
    String uriString = newUri.toString();
    Intrinsics.checkNotNullExpressionValue(uriString, "newUri.toString()");
    // Throws NumberFormatException when the stored duration is not a whole number, for example
    // "12.5"; "12500" becomes 12500.
    long durationMillis = Long.parseLong(this.duration);
    long fileLength = this.file.length();
    Item item = new Item(0L, fileName, newPath, uriString, durationMillis, fileLength);
    ItemSaveModel itemModel = this.owner;
    itemModel.item = item;
    itemModel.itemResult.postValue(item);
    itemModel.scanFinished.postValue(Boolean.FALSE);
  }
}
