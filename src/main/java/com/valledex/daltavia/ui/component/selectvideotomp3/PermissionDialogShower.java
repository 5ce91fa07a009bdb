/*
 * Builds and shows a new dialog with the premium-add-more layout each time it is invoked, and
 * ignores the value passed in. It wires the dialog's allow text to a PremiumActivityLauncher
 * through a throttled click listener. SelectVideoActivity runs it for every permissionRequest
 * emission.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;

import app.databinding.DialogPremiumAddMoreBinding;
import app.util.ViewUtils;
import app.ui.folderdialog.PremiumActivityLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialogShower extends Lambda implements Function1 {
    public final SelectVideoActivity activity;

    public PermissionDialogShower(SelectVideoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog).create();
        DialogPremiumAddMoreBinding dialogBinding = DialogPremiumAddMoreBinding.inflate(activity.getLayoutInflater());

        dialog.setView(dialogBinding.getRoot());
        dialog.show();

        TextView allowText = dialogBinding.tvAllow;

        // The listener is attached after show(). The dialog is kept only in this local variable,
        // so nothing in this class closes it later.
        ViewUtils.setThrottledClickListener(allowText, new PremiumActivityLauncher(activity));

        return Unit.INSTANCE;
    }
}
