/*
 * Handles the save action of the rename dialog. It builds the output path from the typed name and
 * checks it. On a failed check it shows one error in the dialog. Otherwise it stores the chosen
 * quality, packs the trim settings into a saved-trim item and passes that item, with the activity,
 * to an interstitial callback. Nothing happens while the view model has no audio state, and the
 * dialog is dismissed only after the name passes every check.
 */
package app.trim;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemSavedTrim;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import ads.nativead.AdManager;
import app.databinding.RenameDialogBinding;
import helpers.FileNameValidator;
import app.util.PreferencesStore;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.Serializable;

public final class SaveRingtoneAction extends Lambda<Object> implements Function0<Object> {
    public final TrimActivity $activity;
    public final RenameDialogBinding $binding;
    public final RenameDialogBinding $dialogBinding;
    public final AlertDialog $dialog;

    public SaveRingtoneAction(TrimActivity trimActivity, RenameDialogBinding renameDialogBinding,
                              RenameDialogBinding renameDialogBinding2, AlertDialog dialog) {
        super(0);
        $activity = trimActivity;
        $binding = renameDialogBinding;
        $dialogBinding = renameDialogBinding2;
        $dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int y10;
        // Without loaded audio the dialog stays open and nothing is saved.
        if ($activity.getViewModel().audioState.getValue() != null) {
            TrimViewModel viewModel = $activity.getViewModel();
            // Surrounding whitespace is stripped, so " tone " is saved as "tone".
            String nameFile = StringsKt.trim($binding.edtRename.getText().toString()).toString();
            Intrinsics.checkNotNullParameter(nameFile, "nameFile");
            Item itemAudioOrigin = viewModel.originalItem;
            // originalItem is set later; reading it before that throws Kotlin's
            // uninitialized-property exception.
            if (itemAudioOrigin == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemAudioOrigin");
                throw null;
            }
            // Output goes to Music/DaltaVia and keeps the source file's extension; a source
            // URL with no extension yields a name ending in a bare dot.
            File newFile = new File(
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                            "DaltaVia"), nameFile + '.'
                    + FilesKt.getExtension(new File(itemAudioOrigin.getUrl())));
            String absolutePath = newFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "newFile.absolutePath");
            // outputPath is stored before the checks, so it changes even when the name is then
            // rejected.
            viewModel.outputPath = absolutePath;
            // 0: empty name, 1: invalid name, 2: file already exists, 3: name too long
            Integer valueOf = null;
            // The checks run in order and the first match wins. A blank name is reported as empty
            // before validity is tested, and an existing file is reported before length, so an
            // existing 45-character name shows the "exists" message.
            if (TextUtils.isEmpty(StringsKt.trim(nameFile).toString())) {
                valueOf = 0;
            } else if (!FileNameValidator.isValid(nameFile)) {
                valueOf = 1;
            } else if (newFile.exists()) {
                valueOf = 2;
            } else if (nameFile.length() > 40) {
                valueOf = 3;
            }
            // Each error code writes its message into the dialog's error label, makes the label
            // visible and returns with the dialog open so the name can be corrected.
            if (valueOf != null) {
                int intValue = valueOf;
                if (intValue == 0) {
                    $dialogBinding.tvError.setText($activity.getString(R.string.please_enter_name));
                    View tvError = $dialogBinding.tvError;
                    Intrinsics.checkNotNullExpressionValue(tvError, "tvError");
                    tvError.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                if (intValue == 1) {
                    $dialogBinding.tvError.setText($activity.getString(R.string.file_invalid));
                    View tvError2 = $dialogBinding.tvError;
                    Intrinsics.checkNotNullExpressionValue(tvError2, "tvError");
                    tvError2.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                if (intValue == 2) {
                    $dialogBinding.tvError.setText($activity.getString(R.string.file_exist));
                    View tvError3 = $dialogBinding.tvError;
                    Intrinsics.checkNotNullExpressionValue(tvError3, "tvError");
                    tvError3.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                if (intValue != 3) {
                    return Unit.INSTANCE;
                }
                $dialogBinding.tvError.setText($activity.getString(R.string.file_to_long));
                View tvError4 = $dialogBinding.tvError;
                Intrinsics.checkNotNullExpressionValue(tvError4, "tvError");
                tvError4.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            // With no selected item nothing is saved, but the dialog is still dismissed below.
            Item selectedItem = $activity.getViewModel().getSelectedItem();
            if (selectedItem != null) {
                // Maps the checked quality button to the stored value. With no button checked, or
                // any other id, the same value as the High button is used.
                switch ($dialogBinding.rgSet.getCheckedRadioButtonId()) {
                    case R.id.rbGood:
                        y10 = androidx.appcompat.widget.o_2.y(2);
                        break;
                    case R.id.rbHigh:
                        y10 = androidx.appcompat.widget.o_2.y(1);
                        break;
                    case R.id.rbLow:
                        y10 = androidx.appcompat.widget.o_2.y(3);
                        break;
                    default:
                        y10 = androidx.appcompat.widget.o_2.y(1);
                        break;
                }
                SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
                // The shared preferences are set up elsewhere; reading them before that throws the
                // uninitialized-property exception.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The choice is remembered under "quality_output"; apply() writes it to disk in
                // the background.
                sharedPreferences.edit().putInt("quality_output", y10).apply();
                // The end time is capped at the item's duration: a right handle at 31200 ms on a
                // 30000 ms item saves 30000. The start time, volume, fades and speed are taken as
                // they stand.
                ItemSavedTrim itemSavedTrim = new ItemSavedTrim(selectedItem.getUrl(),
                        $activity.getViewModel().outputPath,
                        $activity.getBinding().waveView.selectedTrimMode,
                        y10,
                        $activity.getBinding().waveView.getLeftTimeMs(),
                        $activity.getBinding().waveView.getRightTimeMs() > selectedItem.getDuration()
                                ? selectedItem.getDuration()
                                : $activity.getBinding().waveView.getRightTimeMs(),
                        $activity.getViewModel().volume,
                        $activity.getViewModel().fadeInSeconds,
                        $activity.getViewModel().fadeOutSeconds,
                        selectedItem.getDuration(),
                        $activity.getViewModel().playbackSpeed);
                TrimActivity trimActivity = $activity;
                // The callback given to the interstitial call is built from the activity and the
                // saved-trim item; the dialog is dismissed after this call returns.
                AdManager.Holder.INSTANCE.showInterstitial(
                        trimActivity, new com.applovin.exoplayer2.analytics.v_2(6, trimActivity, itemSavedTrim));
            }
            $dialog.dismiss();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
