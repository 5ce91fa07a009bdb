/*
 * Runs when the save button is tapped. It checks the selected range, then builds the rename
 * dialog: output folder, suggested file name and a quality radio group read from the preferences,
 * with listeners for renaming, cancelling and saving. SaveRingtoneAction does the actual save once
 * the user confirms. A selection shorter than 100 ms shows a single warning toast instead.
 */
package com.valledex.daltavia.ui.component.trim;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.databinding.RenameDialogBinding;
import app.mix.QualityCheckListener;
import app.databinding.TrimActivityBinding;

import app.mix.MixFocusListener;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import app.util.FileUtils;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import toast.ToastHolder;

import app.trim.DismissDialogAction;
import app.trim.FileNameWatcher;
import trim.HideKeyboardClickListener;
import app.trim.NoOpBooleanAction;
import app.trim.SaveRingtoneAction;

import app.util.PreferencesStore;
import app.util.ViewUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SaveClickAction extends Lambda implements Function0 {

    public final TrimActivity activity;
    public final TrimActivityBinding binding;

    public SaveClickAction(TrimActivityBinding binding, TrimActivity activity) {
        super(0);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        TrimActivity activity = this.activity;

        long leftTimeMs = activity.getBinding().waveView.getLeftTimeMs();

        long l = activity.getBinding().waveView.getRightTimeMs();
        Item item = activity.getViewModel().getOriginalItem();
        // The right edge is capped at the item's duration. A wave right time of 30120 ms with an
        // item duration of 30000 gives 30000. With no original item, the uncapped right time l is
        // used.
        long rightTimeMs = item != null ? activity.getBinding().waveView.getRightTimeMs() > item.getDuration() ? item.getDuration() : activity.getBinding().waveView.getRightTimeMs() : l;

        // Only a selection of at least 100 ms opens the dialog. For example, markers at 2000 and
        // 2080 give 80 ms, which leads to the warning toast below.
        if (rightTimeMs - leftTimeMs >= 100L) {
            // ivSave is selected in initBinding and cleared by SoundDataCallback when an empty
            // sound array arrives. So the dialog opens only while saving is enabled and an item is
            // loaded.
            if (activity.getViewModel().getOriginalItem() != null && binding.ivSave.isSelected()) {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this@TrimActivity)");
                instance.logEvent("Event_click_save_mp3_cutter", new Bundle());

                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.RenameDialog).create();
                RenameDialogBinding bidingDialog = RenameDialogBinding.inflate(activity.getLayoutInflater());
                ConstraintLayout root = bidingDialog.rootView;
                dialog.setView(root);

                dialog.show();

                // Premium users get the high-quality radio button without its drawables. For
                // everyone else, a stored quality equal to the value the radio group maps to high
                // is replaced with the value it maps to good.
                if (PreferencesStore.getBoolean("prefs_premium_key")) {
                    bidingDialog.rbHigh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (PreferencesStore.getQualityOutput(o_2.y(2)) == o_2.y(1)) {
                    PreferencesStore.setQualityOutput(o_2.y(2));
                }
                dialog.setView(root);

                dialog.show();

                Intrinsics.checkNotNullExpressionValue(root, "bidingDialog.root");
                ViewUtils.setThrottledClickListener(root, new HideKeyboardClickListener(bidingDialog, activity));

                // The dialog shows Music/DaltaVia in public external storage as the output
                // folder.
                String outputPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia").getAbsolutePath();

                bidingDialog.tvSourceName.setText(outputPath);
                Item originalItem = activity.getViewModel().getOriginalItem();

                EditText edtFileName = bidingDialog.edtRename;
                if (originalItem != null) {
                    // The name box starts with a file name derived from the item's title, cut
                    // before its last dot. A name such as song.mp3 becomes song, and a name with
                    // no dot is kept whole.
                    String name = FileUtils.getUniqueMusicFile(activity, originalItem.getTitle()).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "LocalFile.getUniqueFileName(it.title, this).name");
                    edtFileName.setText(StringsKt.substringBeforeLast(name, ".", name));
                }

                int defaultQuality = o_2.y(2);
                SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The current quality is read directly from the shared preferences under
                // quality_output, with the same default as above. If the store was never set up,
                // this throws before the radio group is touched.
                int qualityOutput = sharedPreferences.getInt("quality_output", defaultQuality);
                int highQuality = o_2.y(1);
                RadioGroup qualityGroup = bidingDialog.rgSet;
                // Only the three known quality values check a radio button. Any other stored value
                // leaves the group unchecked.
                if (qualityOutput == highQuality) {
                    qualityGroup.check(R.id.rbHigh);
                } else if (qualityOutput == o_2.y(2)) {
                    qualityGroup.check(R.id.rbGood);
                } else if (qualityOutput == o_2.y(3)) {
                    qualityGroup.check(R.id.rbLow);
                }

                // The listeners are attached after the initial check, so the check made in code
                // above does not fire QualityCheckListener.
                qualityGroup.setOnCheckedChangeListener(new QualityCheckListener(activity, bidingDialog, 1));
                edtFileName.addTextChangedListener(new FileNameWatcher(bidingDialog, activity));
                edtFileName.setOnFocusChangeListener(new MixFocusListener(dialog, 1));
                // Focusing the box and selecting all its text lets the user type over the
                // suggested name straight away.
                edtFileName.requestFocus();
                edtFileName.selectAll();

                TextView cancelButton = bidingDialog.tvCancel;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "tvCancel");
                ViewUtils.setThrottledClickListener(cancelButton, new DismissDialogAction(dialog));

                TextView saveButton = bidingDialog.tvSave;
                Intrinsics.checkNotNullExpressionValue(saveButton, "tvSave");
                ViewUtils.setThrottledClickListener(saveButton, new SaveRingtoneAction(activity, bidingDialog, bidingDialog, dialog));
                // Any open volume, fade or speed panel is closed with its pending changes
                // discarded while the dialog is up.
                activity.closeFragments(NoOpBooleanAction.instance, false);
            }
        } else {
            String warningShort = activity.getString(R.string.warning_short);
            Intrinsics.checkNotNullExpressionValue(warningShort, "getString(R.string.warning_short)");

            // Only one warning toast shows at a time: the toast kept in ToastHolder is cancelled,
            // and the new one takes its place.
            Toast previous = ToastHolder.toast;
            if (previous != null) {
                previous.cancel();
            }

            Toast toast = Toast.makeText(activity, warningShort, Toast.LENGTH_SHORT);
            ToastHolder.toast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
