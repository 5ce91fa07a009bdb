/*
 * Runs when the user confirms the save dialog. It trims the typed name, records the target .mp3
 * path in the view model and validates the name; a failure shows a matching message in tvError and
 * keeps the dialog open. On success it stores the chosen quality and the current merge volume in
 * shared preferences. Then, if the editor's block list matches the view model's audio list in
 * size, it shows an interstitial whose callback gets the activity and the block list, and
 * dismisses the dialog.
 */
package app.merge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import ads.nativead.AdManager;

import app.databinding.RenameDialogBinding;
import app.util.PreferencesStore;

import helpers.FileNameValidator;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.AudioMergeEffects;
import com.valledex.daltavia.ui.component.merge.MergeActivity;

import java.io.File;
import java.util.ArrayList;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SaveFileAction extends Lambda implements Function0 {
    public final MergeActivity activity;
    /**
     * Error text and the quality radio group come from this binding, while the typed name is read
     * from dialogBinding.
     */
    public final RenameDialogBinding binding;
    public final RenameDialogBinding dialogBinding;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        int index = MergeActivity.INITIAL_INDEX;
        MergeActivity this_showSave = this.activity;
        MergeViewModel viewModel = this_showSave.getViewModel();
        String nameFile = StringsKt.trim(this.dialogBinding.edtRename.getText().toString()).toString();
        Intrinsics.checkNotNullParameter(nameFile, "nameFile");
        // target is Music/DaltaVia/<name>.mp3 on shared storage; e.g. the name intro gives
        // .../Music/DaltaVia/intro.mp3.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia");
        File file2 = new File(file, nameFile.concat(".mp3"));
        String file3 = file2.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(file3, "newFile.absolutePath");
        // outputPath is set before validation, so a rejected name still overwrites it.
        viewModel.outputPath = file3;
        // 0: empty name, 1: invalid name, 2: file exists, 3: name too long, null: valid
        Integer num;
        // An all-whitespace entry trims to empty and gives code 0. Checks run in a fixed order:
        // validator, then existence, then length. So an existing valid 50-character name reports
        // that the file exists, not that it is too long.
        if (TextUtils.isEmpty(StringsKt.trim(nameFile).toString())) {
            num = 0;
        } else if (FileNameValidator.isValid(nameFile)) {
            if (file2.exists()) {
                num = 2;
            } else if (nameFile.length() > 40) {
                num = 3;
            } else {
                num = null;
            }
        } else {
            num = 1;
        }
        RenameDialogBinding renameDialogBinding = this.binding;
        // Each error code sets its message, makes tvError visible (0 is View.VISIBLE) and returns
        // without closing the dialog.
        if (num != null) {
            int intValue = num.intValue();
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue == 3) {
                            renameDialogBinding.tvError.setText(this_showSave.getString(R.string.file_to_long));
                            View tvError = renameDialogBinding.tvError;
                            Intrinsics.checkNotNullExpressionValue(tvError, "tvError");
                            tvError.setVisibility(0);
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    renameDialogBinding.tvError.setText(this_showSave.getString(R.string.file_exist));
                    View tvError2 = renameDialogBinding.tvError;
                    Intrinsics.checkNotNullExpressionValue(tvError2, "tvError");
                    tvError2.setVisibility(0);
                    return Unit.INSTANCE;
                }
                renameDialogBinding.tvError.setText(this_showSave.getString(R.string.file_invalid));
                View tvError3 = renameDialogBinding.tvError;
                Intrinsics.checkNotNullExpressionValue(tvError3, "tvError");
                tvError3.setVisibility(0);
                return Unit.INSTANCE;
            }
            renameDialogBinding.tvError.setText(this_showSave.getString(R.string.please_enter_name));
            View tvError4 = renameDialogBinding.tvError;
            Intrinsics.checkNotNullExpressionValue(tvError4, "tvError");
            tvError4.setVisibility(0);
            return Unit.INSTANCE;
        }
        int i;
        // Good maps to 2, high to 1 and low to 3; no selection or any other id falls back to 1.
        // The code is converted before it is stored.
        switch (renameDialogBinding.rgSet.getCheckedRadioButtonId()) {
            case R.id.rbGood:
                i = 2;
                break;
            case R.id.rbHigh:
                i = 1;
                break;
            case R.id.rbLow:
                i = 3;
                break;
            default:
                i = 1;
                break;
        }
        int quality = androidx.appcompat.widget.o_2.y(i);
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // apply() writes asynchronously, so the stored value may not be on disk yet when the ad is
        // requested.
        sharedPreferences.edit().putInt("quality_output", quality).apply();
        float volume = this_showSave.getViewModel().volume;
        SharedPreferences sharedPreferences2 = PreferencesStore.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences2.edit().putFloat("key_merge_volume", volume).apply();
        List<AudioMergeEffects> effectList = this_showSave.getBinding().blockEditor.getBlockViewEffectList$app_release();
        // When the editor and the view model disagree on the track count, nothing more happens and
        // the dialog stays open.
        if (effectList.size() == this_showSave.getViewModel().audioList.size()) {
            String tag = AdManager.TAG;
            AdManager.Holder.INSTANCE.showInterstitial(this_showSave, new com.applovin.exoplayer2.analytics.r(2, this_showSave, effectList));
            // The dialog is dismissed as soon as showInterstitial returns, without waiting for its
            // callback.
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public SaveFileAction(MergeActivity activity, RenameDialogBinding dialogBinding, RenameDialogBinding binding, AlertDialog dialog) {
        super(0);
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.binding = binding;
        this.dialog = dialog;
    }
}
