/*
 * Guards the high-quality option in the save dialog's radio group. When rbHigh becomes checked and
 * the stored premium flag is not true, it opens the premium screen and switches the selection back
 * to rbGood. Every other choice passes through untouched.
 */
package app.merge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.databinding.RenameDialogBinding;
import app.util.PreferencesStore;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

public final class QualityCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MergeActivity activity;
    public final RenameDialogBinding dialogBinding;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int index = MergeActivity.INITIAL_INDEX;
        Context this_with = this.activity;
        Intrinsics.checkNotNullParameter(this_with, "this$0");
        RenameDialogBinding bidingDialog = this.dialogBinding;
        Intrinsics.checkNotNullParameter(bidingDialog, "$bidingDialog");
        if (i == R.id.rbHigh) {
            SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
            // PreferencesStore must be initialised before the dialog is used; otherwise this
            // throws Kotlin's uninitialized-property exception.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // A missing key reads as false, so it counts as not premium.
            if (!sharedPreferences.getBoolean("prefs_premium_key", false)) {
                this_with.startActivity(new Intent(this_with, PremiumActivity.class));
                // check fires onCheckedChanged again, this time with rbGood. That call fails the
                // rbHigh test and does nothing, so no loop occurs.
                bidingDialog.rgSet.check(R.id.rbGood);
            }
        }
    }

    public QualityCheckListener(RenameDialogBinding renameDialogBinding, MergeActivity mergeActivity) {
        this.activity = mergeActivity;
        this.dialogBinding = renameDialogBinding;
    }
}
