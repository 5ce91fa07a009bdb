/*
 * Handles a media-scanner completion and applies it to one of two view models, chosen by the type
 * given at construction. Type 0 treats the view model as an OutputViewModel and removes the entry
 * at its deletePosition from the output list. Any other type treats it as an ItemSaveModel: it
 * copies the scanned path, the file name and the content URI into the saved item, then publishes
 * the title. Results are published with postValue, which may be called from any thread.
 */
package app.ringtone.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.saved.progress.ItemSaveModel;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemOutput;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    // Selects which view model the scan result is applied to
    public final int type;
    /**
     * The cast in onScanCompleted must match type, or it throws ClassCastException.
     */
    public final BaseViewModel viewModel;

    public ScanCompletionListener(BaseViewModel baseViewModel, int i) {
        this.type = i;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Only 0 is a distinct case; every other value takes the saved-item path.
        switch (this.type) {
            case 0:
                OutputViewModel outputViewModel = (OutputViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(outputViewModel, "this$0");
                MutableLiveData<List<ItemOutput>> mutableListOutput = outputViewModel.listOutput;
                List<ItemOutput> value = mutableListOutput.getValue();
                // With no list yet, nothing is removed and nothing is posted.
                if (value != null) {
                    List<ItemOutput> listOutput = value;
                    int i = outputViewModel.deletePosition;
                    // A deletePosition of -1 means no pending removal. An index of at least the
                    // size is also skipped, for example 3 on a three-item list, but the list is
                    // still posted.
                    if (i != -1 && i < listOutput.size()) {
                        listOutput.remove(outputViewModel.deletePosition);
                    }
                    // The same list instance is posted after being changed in place.
                    mutableListOutput.postValue(listOutput);
                    return;
                }
                return;
            default:
                ItemSaveModel itemSaveModel = (ItemSaveModel) this.viewModel;
                Intrinsics.checkNotNullParameter(itemSaveModel, "this$0");
                // A null URI leaves the saved item unchanged, but its current title is still
                // posted below.
                if (uri != null) {
                    Item item = itemSaveModel.itemSaved;
                    if (item != null) {
                        Intrinsics.checkNotNullExpressionValue(str, "newPath");
                        item.setUrl(str);
                        Item renamedItem = itemSaveModel.itemSaved;
                        if (renamedItem != null) {
                            // Keeps only the last path segment, so "a/b/tone.mp3" becomes the
                            // title "tone.mp3".
                            String name = new File(str).getName();
                            Intrinsics.checkNotNullExpressionValue(name, "File(newPath).name");
                            renamedItem.setTitle(name);
                            Item uriItem = itemSaveModel.itemSaved;
                            if (uriItem != null) {
                                String uriString = uri.toString();
                                Intrinsics.checkNotNullExpressionValue(uriString, "newUri.toString()");
                                uriItem.setUri(uriString);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                            throw null;
                        }
                    } else {
                        // An unset itemSaved property throws UninitializedPropertyAccessException
                        // instead of skipping the update.
                        Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                        throw null;
                    }
                }
                // The title is published on both branches, after the item has been updated when a
                // URI arrived.
                MutableLiveData<String> titleLiveData = itemSaveModel.titleLiveData;
                Item savedItem = itemSaveModel.itemSaved;
                if (savedItem != null) {
                    titleLiveData.postValue(savedItem.getTitle());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                    throw null;
                }
        }
    }
}
