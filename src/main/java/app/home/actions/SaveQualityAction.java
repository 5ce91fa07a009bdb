/*
 * Confirm action for the quality dialog. It maps the checked radio button to a stored value,
 * writes it under quality_output, reads it back to pick the label for the fragment's tvQuality,
 * then dismisses the dialog. The fragment's binding must already be set and
 * PreferencesStore.sharedPreferences initialized, or the call throws.
 */
package app.home.actions;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;

import app.databinding.RadioGroupDialogBinding;
import app.databinding.ResultDialogBinding;
import util.ArrayUtils;
import app.util.PreferencesStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the chosen output quality and shows it on the settings screen.
public final class SaveQualityAction extends Lambda implements Function0 {
    public final RadioGroupDialogBinding dialogBinding;
    public final SettingsFragment fragment;
    public final AlertDialog dialog;

    @Override
    public Object invoke() {
        int quality;
        // rbGood, rbHigh and rbLow pass 2, 1 and 3 to o_2.y. Any other ID, including -1 when
        // nothing is checked, falls back to the same value as rbHigh.
        switch (dialogBinding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbGood:
                quality = androidx.appcompat.widget.o_2.y(2);
                break;
            case R.id.rbHigh:
                quality = androidx.appcompat.widget.o_2.y(1);
                break;
            case R.id.rbLow:
                quality = androidx.appcompat.widget.o_2.y(3);
                break;
            default:
                quality = androidx.appcompat.widget.o_2.y(1);
                break;
        }

        SharedPreferences preferences = PreferencesStore.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the read
        // below already sees the new value.
        preferences.edit().putInt("quality_output", quality).apply();
        SettingsFragment fragment = this.fragment;
        ResultDialogBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int[] qualityValue = ArrayUtils.values(3);
        int index = androidx.appcompat.widget.o_2.y(2);
        SharedPreferences savedPreferences = PreferencesStore.sharedPreferences;
        if (savedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The stored value, or o_2.y(2) when the key is absent, is used directly as an index into
        // qualityValue, so each value written above must be a valid index into that array. The
        // element is then passed through o_2.v, whose result getString takes as a string resource
        // ID.
        String qualityText = fragment.getString(androidx.appcompat.widget.o_2.v(qualityValue[savedPreferences.getInt("quality_output", index)]));
        binding.tvQuality.setText(qualityText);
        // The dialog is dismissed last, after the label has been updated.
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public SaveQualityAction(RadioGroupDialogBinding dialogBinding, SettingsFragment fragment, AlertDialog dialog) {
        super(0);
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
