/*
 * Clears ScopedStorageHelper's dialogShowing flag whenever its dialog is dismissed. A cancel also
 * ends in a dismiss, so the flag is reset either way, and only DialogCancelListener reports
 * denial.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ScopedStorageHelper owner;

    public DialogDismissListener(ScopedStorageHelper scopedStorageHelper) {
        this.owner = scopedStorageHelper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ScopedStorageHelper scopedStorageHelper = this.owner;
        Intrinsics.checkNotNullParameter(scopedStorageHelper, "this$0");
        scopedStorageHelper.dialogShowing = false;
    }
}
