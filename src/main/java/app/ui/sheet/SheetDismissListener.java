/*
 * Click listener that closes the given PermissionDialogFragment bottom sheet.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SheetDismissListener implements View.OnClickListener {
    
    public final PermissionDialogFragment sheet;

    public SheetDismissListener(PermissionDialogFragment sheet) {
        this.sheet = sheet;
    }
    
    @Override
    public final void onClick(View view) {
        int initFlag = PermissionDialogFragment.DEFAULT_FLAG;
        BottomSheetDialogFragment bottomSheet = this.sheet;
        // Throws if sheet is null, so dismiss is never called on a missing sheet.
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        bottomSheet.dismiss();
    }
}
