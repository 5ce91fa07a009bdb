/*
 * When the ScopedStorageHelper dialog is cancelled, clears the helper's showing flag. It reports
 * denial through the helper's callback if the permission is still not granted.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ScopedStorageHelper owner;

    public DialogCancelListener(ScopedStorageHelper scopedStorageHelper) {
        this.owner = scopedStorageHelper;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ScopedStorageHelper scopedStorageHelper = this.owner;
        Intrinsics.checkNotNullParameter(scopedStorageHelper, "this$0");
        scopedStorageHelper.dialogShowing = false;
        // If the permission is already granted when the dialog is cancelled, no callback runs.
        if (!scopedStorageHelper.isPermissionGranted()) {
            scopedStorageHelper.callback.onPermissionDenied();
        }
    }
}
