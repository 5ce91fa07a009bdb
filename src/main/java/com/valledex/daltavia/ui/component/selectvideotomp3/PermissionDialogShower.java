package com.valledex.daltavia.ui.component.selectvideotomp3;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;

import app.databinding.DialogPremiumAddMoreBinding;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on every permissionRequest value and builds a new dialog each time. An earlier dialog is
 * not dismissed here.
 */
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

        // The allow text starts PremiumActivityLauncher. Nothing in this code closes the dialog.
        // The role of PremiumActivityLauncher, which waits for PremiumActivity (the premium issue) to be in the
        // build: the same screen, started by its name.
        ViewUtils.setThrottledClickListener(allowText, () -> {
            activity.startActivity(new Intent().setClassName(activity, "com.valledex.daltavia.ui.component.premium.PremiumActivity"));
            return Unit.INSTANCE;
        });

        return Unit.INSTANCE;
    }
}
