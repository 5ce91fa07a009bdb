/*
 * Shows the guide-permission screen: initBinding inflates the layout and sets it as the content
 * view, setupContinueClick opens a PermissionDialogFragment, and the logNothing hook is left
 * empty.
 */
package com.valledex.daltavia.ui.component.guidedrawapp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import app.base.BaseActivity;

import app.ui.sheet.PermissionDialogFragment;

public final class GuidePermissionActivity extends BaseActivity {
    @Override // app.base.BaseActivity
    public final void initBinding() {
        // Inflated with no parent; a null root stops with an exception naming rootView, and the
        // root must be a ConstraintLayout for the cast below.
        View root = getLayoutInflater().inflate(R.layout.activity_guide_permission, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) root);
    }

    @Override // app.base.BaseActivity
    public final void logNothing() {
    }

    @Override // app.base.BaseActivity
    public final void setupContinueClick() {
        PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.show(getSupportFragmentManager(), new PermissionDialogFragment().getTag());
    }
}
