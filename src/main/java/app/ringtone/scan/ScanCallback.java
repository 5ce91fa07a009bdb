/*
 * A single scan-complete listener that serves two view models, chosen by kind. Kind 0 casts the
 * owner to OutputViewModel; when the scan returns a URI, it writes the path, URI and file name
 * into itemClickMore and puts that item back at clickPosition in outputList. Any other kind casts
 * the owner to ItemSaveModel, fills itemSaved's path, title and URI when a URI is given, and
 * always posts itemSaved's title to savedTitle. The owner's type must match the kind, or the cast
 * throws.
 */
package app.ringtone.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemOutput;

import java.io.File;
import java.util.List;

import app.base.BaseViewModel;
import app.saved.progress.ItemSaveModel;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * 0 selects the output-list update, and every other value selects the saved-item update.
     */
    public final int kind;
    public final BaseViewModel owner;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String newPath, Uri newUri) {
        int kind = this.kind;
        BaseViewModel model = this.owner;
        switch (kind) {
            case 0: {
                OutputViewModel viewModel = (OutputViewModel) model;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // With a null URI, neither the output item nor the list changes, and nothing is
                // posted.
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
                    // The title becomes the file name including its extension; for example,
                    // /x/b.mp3 gives b.mp3.
                    String name = (new File(newPath)).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "File(newPath).name");
                    itemForTitle.setTitle(name);
                    MutableLiveData<List<ItemOutput>> outputs = viewModel.outputList;
                    List<ItemOutput> list = outputs.getValue();
                    if (list != null) {
                        int position = viewModel.clickPosition;
                        // An index of -1 or one past the end skips the replace, but the list is
                        // still reposted. For example, with 3 items and clickPosition 3, nothing
                        // is set.
                        if (position != -1 && position < list.size()) {
                            position = viewModel.clickPosition;
                            ItemOutput updated = viewModel.itemClickMore;
                            if (updated != null) {
                                // The same list object is edited in place and reposted, so
                                // observers receive the instance they already hold.
                                list.set(position, updated);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("itemClickMore");
                                throw null;
                            }
                        }
                        outputs.postValue(list);
                    }
                }
                return;
            }
            default: {
                ItemSaveModel saveModel = (ItemSaveModel) model;
                Intrinsics.checkNotNullParameter(saveModel, "this$0");
                // Unlike kind 0, the title is posted even when the URI is null, so savedTitle then
                // receives the unchanged title.
                if (newUri != null) {
                    Item itemForUrl = saveModel.itemSaved;
                    if (itemForUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(newPath, "newPath");
                    itemForUrl.setUrl(newPath);
                    Item itemForTitle = saveModel.itemSaved;
                    if (itemForTitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                        throw null;
                    }
                    String name = new File(newPath).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "File(newPath).name");
                    itemForTitle.setTitle(name);
                    Item itemForUri = saveModel.itemSaved;
                    if (itemForUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                        throw null;
                    }
                    String uriText = newUri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriText, "newUri.toString()");
                    itemForUri.setUri(uriText);
                }
                MutableLiveData<String> savedTitle = saveModel.savedTitle;
                Item saved = saveModel.itemSaved;
                if (saved == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
                    throw null;
                }
                // This throws if itemSaved was never set, even on the null-URI path.
                savedTitle.postValue(saved.getTitle());
                return;
            }
        }
    }

    public ScanCallback(BaseViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
