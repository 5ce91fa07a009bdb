package app.ringtone.scan;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.u_2;

import com.valledex.daltavia.data.model.ItemOutput;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import xf.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Deletes every selected output, then dismisses the dialog whether or not anything was deleted.
 */
public final class DeleteSelectedAction extends kg.m_2 implements jg.a_2 {
    public final OutputActivity activity;
    public final androidx.appcompat.app.d_2 dialog;

    @Override
    public final Object invoke() {
        OutputActivity context = this.activity;
        OutputViewModel outputVM = context.getViewModel();
        ContentResolver contentResolver = context.getContentResolver();
        int sdkVer = Build.VERSION.SDK_INT;
        u_2 thingsTemp = outputVM.outputList;
        if (sdkVer >= 30) {
            ArrayList<Uri> list = new ArrayList<>();
            // A null list value is treated as having nothing selected.
            List<ItemOutput> listOutput = (List<ItemOutput>) thingsTemp.d();
            if (listOutput != null) {
                Iterator<ItemOutput> outputIterator = listOutput.iterator();
                while (outputIterator.hasNext()) {
                    ItemOutput ouTput = outputIterator.next();
                    if (ouTput.isSelect()) {
                        Uri parse = Uri.parse(ouTput.getUri());
                        kg.l_2.e(parse, "parse(this)");
                        list.add(parse);
                    }
                }
            }

            // A delete request is posted only when at least one item is selected.
            if (!list.isEmpty()) {
                outputVM.deleteRequest.j(MediaStore.createDeleteRequest(contentResolver, list).getIntentSender());
            }
        } else {
            List<ItemOutput> currentList = (List<ItemOutput>) thingsTemp.d();
            if (currentList != null) {
                // Items are removed from a copy while the original is iterated, which avoids a
                // ConcurrentModificationException. Files that fail to delete stay in the list.
                List<ItemOutput> itemList = new ArrayList<>();
                itemList.addAll(currentList);
                Iterator<ItemOutput> itemIterator = currentList.iterator();
                while (itemIterator.hasNext()) {
                    ItemOutput ouTput = itemIterator.next();
                    if (ouTput.isSelect() && (new File(ouTput.getUrl())).delete()) {
                        itemList.remove(ouTput);
                        MediaScannerConnection.scanFile(context, new String[]{ouTput.getUrl()}, null, null);
                    }
                }

                // The new list is set even when nothing was removed.
                thingsTemp.j(itemList);
            }
        }

        this.dialog.dismiss();
        return z_2.a;
    }

    public DeleteSelectedAction(OutputActivity activity, androidx.appcompat.app.d_2 dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

}
