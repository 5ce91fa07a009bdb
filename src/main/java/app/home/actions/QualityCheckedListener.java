/*
 * Change listener for the settings quality dialog's radio group. Only selecting rbHigh does
 * anything, and then only when prefs_premium_key is false or absent.
 */
package app.home.actions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import app.databinding.RadioGroupDialogBinding;
import app.util.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;

// High quality is premium only: non-premium users are sent to the premium screen and reset to good.
public final class QualityCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final RadioGroupDialogBinding dialogBinding;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = this.fragment;
        // These checks throw if the constructor was given null for either field.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RadioGroupDialogBinding bindingDialog = this.dialogBinding;
        Intrinsics.checkNotNullParameter(bindingDialog, "$bidingDialog");
        if (checkedId == R.id.rbHigh) {
            SharedPreferences preferences = PreferencesStore.sharedPreferences;
            // PreferencesStore.sharedPreferences must be initialized before the dialog is used, or
            // picking rbHigh throws.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            if (!preferences.getBoolean("prefs_premium_key", false)) {
                // The premium screen is started and the selection is reset right away; this
                // listener does not wait for any result from that screen.
                fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
                // check(rbGood) fires this listener again with rbGood's ID, which fails the rbHigh
                // test, so the reset does not loop.
                bindingDialog.radioGroup.check(R.id.rbGood);
            }
        }
    }

    public QualityCheckedListener(SettingsFragment fragment, RadioGroupDialogBinding dialogBinding) {
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
    }
}
