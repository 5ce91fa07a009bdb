/*
 * Shows the effect dialog, whose button leads to the premium screen, when the view model emits
 * effectDialogEvent. It is a reference to TrimActivity.showEffectDialog with the activity as
 * receiver. The dialog is stored in the activity's effectDialog field and placed at the bottom of
 * the screen, just above the bottom panel container, so it does not cover that panel. A new dialog
 * is built each time no effect dialog is currently showing.
 */
package com.valledex.daltavia.ui.component.trim;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import app.databinding.EffectProDialogBinding;

import app.trim.OpenPremiumAction;

import app.util.ViewUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ShowEffectDialogAction extends FunctionReferenceImpl implements Function0 {
    public ShowEffectDialogAction(Object obj) {
        super(0, obj, TrimActivity.class, "showEffectDialog", "showEffectDialog()V", 0);
    }

    @Override
    public final Object invoke() {
        TrimActivity activity = (TrimActivity) this.receiver;
        Dialog dialog = activity.effectDialog;
        // A second event while the dialog is visible is ignored. A dismissed dialog is not reused
        // but built again from scratch.
        if (dialog == null || !dialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog);
            EffectProDialogBinding dialogBuilder = EffectProDialogBinding.inflate(activity.getLayoutInflater());

            builder.setView(dialogBuilder.getRoot());
            // The new dialog goes into effectDialog before its window is adjusted. onResume and
            // the checks below rely on that field.
            Window window = (activity.effectDialog = builder.create()).getWindow();
            WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
            if (layoutParams != null) {
                // With bottom gravity, the window's y offset is measured from the bottom edge of
                // the screen.
                layoutParams.gravity = Gravity.BOTTOM;
            }
            Dialog dialog2 = activity.effectDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectDialog");
                throw null;
            }

            Window window2 = dialog2.getWindow();
            WindowManager.LayoutParams layoutParams1 = window2 != null ? window2.getAttributes() : null;
            if (layoutParams1 != null) {
                // The y offset is the height of the bottom panel container plus 12 dp converted by
                // ViewUtils.dpToPx. A 300 px container and a converted 24 px give y = 324, so the
                // dialog sits just above the panel.
                int height = activity.getBinding().fragmentBottom.getHeight();
                ConstraintLayout root = activity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                layoutParams1.y = height + (int) ViewUtils.dpToPx(root, 12);
            }

            Dialog dialog3 = activity.effectDialog;
            if (dialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectDialog");
                throw null;
            }
            dialog3.show();

            TextView goButton = dialogBuilder.goButton;
            Intrinsics.checkNotNullExpressionValue(goButton, "tvGo");
            // The go button opens the premium screen through OpenPremiumAction. It is the only
            // listener this code sets on the dialog.
            ViewUtils.setThrottledClickListener(goButton, new OpenPremiumAction(activity));
        }
        return Unit.INSTANCE;
    }
}
