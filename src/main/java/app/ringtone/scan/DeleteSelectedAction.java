/*
 * Deletes every item flagged as selected in the view model's outputList and then dismisses the
 * dialog. On API 30 and above it collects the selected items' content URIs and, if there are any,
 * sets a MediaStore delete-request IntentSender on deleteRequest, leaving the list itself
 * untouched. Below API 30 it deletes each selected file directly, scans its path and publishes a
 * new list without the deleted items.
 */
package app.ringtone.scan;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.ItemOutput;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteSelectedAction extends Lambda implements Function0 {
    public final OutputActivity activity;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        OutputActivity context = this.activity;
        OutputViewModel outputVM = context.getViewModel();
        ContentResolver contentResolver = context.getContentResolver();
        int sdkVer = Build.VERSION.SDK_INT;
        MutableLiveData thingsTemp = outputVM.outputList;
        if (sdkVer >= 30) {
            ArrayList<Uri> list = new ArrayList<>();
            List<ItemOutput> listOutput = (List<ItemOutput>) thingsTemp.getValue();
            if (listOutput != null) {
                Iterator<ItemOutput> outputIterator = listOutput.iterator();
                while (outputIterator.hasNext()) {
                    ItemOutput ouTput = outputIterator.next();
                    if (ouTput.isSelect()) {
                        // getUri holds the item's content URI as text, and each one is parsed into
                        // a Uri for the request.
                        Uri parse = Uri.parse(ouTput.getUri());
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                        list.add(parse);
                    }
                }
            }

            // With nothing selected, or a null list, no request is set at all.
            if (!list.isEmpty()) {
                outputVM.deleteRequest.setValue(MediaStore.createDeleteRequest(contentResolver, list).getIntentSender());
            }
        } else {
            List<ItemOutput> currentList = (List<ItemOutput>) thingsTemp.getValue();
            if (currentList != null) {
                // Removals go to a copy so that iterating currentList isn't disturbed. For
                // example, with A (selected), B and C (selected), and both deletes succeeding, the
                // copy ends as [B].
                List<ItemOutput> itemList = new ArrayList<>();
                itemList.addAll(currentList);
                Iterator<ItemOutput> itemIterator = currentList.iterator();
                while (itemIterator.hasNext()) {
                    ItemOutput ouTput = itemIterator.next();
                    // A selected item whose file fails to delete stays in the list. The scan has
                    // no callback because the list is updated right here.
                    if (ouTput.isSelect() && (new File(ouTput.getUrl())).delete()) {
                        itemList.remove(ouTput);
                        MediaScannerConnection.scanFile(context, new String[]{ouTput.getUrl()}, null, null);
                    }
                }

                // A new list object is published. setValue, unlike postValue, must be called on
                // the main thread.
                thingsTemp.setValue(itemList);
            }
        }

        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DeleteSelectedAction(OutputActivity activity, AlertDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

}
