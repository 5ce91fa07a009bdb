/*
 * Function reference bound to a SelectVideoActivity that toggles the activity's folder bottom
 * sheet. When invoked, it dismisses the sheet if it is attached, and otherwise slides it into the
 * fragmentBottom container. The activity runs it as the action for the view model's premiumRequest
 * stream.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import androidx.fragment.app.FragmentTransaction;

import com.valledex.daltavia.R;

import app.ui.folderdialog.FolderBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BottomDismissRef extends FunctionReferenceImpl implements Function0 {
    public BottomDismissRef(Object receiver) {
        super(0, receiver, SelectVideoActivity.class, "fragmentBottomDismiss", "fragmentBottomDismiss()V", 0);
    }

    @Override
    public final Object invoke() {
        SelectVideoActivity activity = (SelectVideoActivity) this.receiver;
        FolderBottomSheetFragment bottomDialog = activity.bottomDialog;
        // isAdded() picks the branch, so an attached sheet is dismissed and a detached one is
        // attached with the bot_slide_dialog animation on both enter and exit.
        if (bottomDialog.isAdded()) {
            bottomDialog.dismiss();
        } else {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.bot_slide_dialog, R.anim.bot_slide_dialog);
            transaction.replace(R.id.fragmentBottom, bottomDialog);
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
