/*
 * Builds and shows the save dialog for a merged file when invoked: it logs an analytics click
 * event, inflates the rename layout, fills in the folder label, a unique default file name and the
 * current output quality, then wires the quality radio group, the name field and the Cancel and
 * Save buttons. The premium flag decides whether rbHigh keeps its compound drawables and whether a
 * stored high quality is kept. Saving itself is done by SaveFileAction, which receives the
 * activity, binding and dialog.
 */
package com.valledex.daltavia.ui.component.merge;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import converter.FocusDialogListener;

import kotlin.Unit;

import app.databinding.RenameDialogBinding;

import app.merge.DismissDialogAction;
import app.merge.FileNameTextWatcher;
import app.merge.QualityCheckListener;
import app.merge.SaveFileAction;

import kotlin.jvm.functions.Function0;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import app.util.FileUtils;
import app.util.PreferencesStore;
import app.util.ViewUtils;

public final class MergeSaveDialogAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    public MergeSaveDialogAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }

    @Override
    public final Object invoke() {
        MergeActivity activity = this.activity;
        FirebaseAnalytics.getInstance(activity).logEvent("Event_click_save_audio_editor", new Bundle());
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.RenameDialog).create();
        final RenameDialogBinding renameDialogBinding = RenameDialogBinding.inflate(activity.getLayoutInflater());
        ConstraintLayout constraintLayout = renameDialogBinding.rootView;
        dialog.setView(constraintLayout);
        dialog.show();
        // Premium users get rbHigh with its drawables cleared; otherwise a stored quality equal to
        // o_2.y(1), the value that checks rbHigh further down, is replaced with o_2.y(2), the
        // value that checks rbGood.
        if (PreferencesStore.getBoolean("prefs_premium_key")) {
            renameDialogBinding.rbHigh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (PreferencesStore.getQualityOutput(o_2.y(2)) == o_2.y(1)) {
            PreferencesStore.setQualityOutput(o_2.y(2));
        }
        dialog.setView(constraintLayout);
        dialog.show();
        // The folder shown is Music/DaltaVia under public external storage. It is display
        // text only; the save path is not taken from this field.
        String absolutePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia").getAbsolutePath();
        renameDialogBinding.tvSourceName.setText(absolutePath);
        final EditText editText = renameDialogBinding.edtRename;
        // The timestamped name goes through getUniqueMusicFile and only the returned file's name
        // is used; the text after the last dot is dropped, so "Merge_1700.mp3" shows as
        // "Merge_1700", and a name with no dot is shown whole.
        String name = FileUtils.getUniqueMusicFile(activity, "Merge_" + System.currentTimeMillis() + ".mp3").getName();
        editText.setText(StringsKt.substringBeforeLast(name, ".", name));
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        // A missing preference falls back to o_2.y(2), which checks rbGood; a stored value
        // matching none of the three leaves nothing checked.
        int quality = sharedPreferences.getInt("quality_output", o_2.y(2));
        if (quality == o_2.y(1)) {
            renameDialogBinding.rgSet.check(R.id.rbHigh);
        } else if (quality == o_2.y(2)) {
            renameDialogBinding.rgSet.check(R.id.rbGood);
        } else if (quality == o_2.y(3)) {
            renameDialogBinding.rgSet.check(R.id.rbLow);
        }
        final RadioGroup radioGroup = renameDialogBinding.rgSet;
        // The listener is attached only after the initial check() call, so restoring the saved
        // selection does not itself fire QualityCheckListener.
        radioGroup.setOnCheckedChangeListener(new QualityCheckListener(renameDialogBinding, activity));
        editText.addTextChangedListener(new FileNameTextWatcher(renameDialogBinding, activity));
        editText.setOnFocusChangeListener(new FocusDialogListener(dialog, 1));
        editText.requestFocus();
        // Selecting the whole default name lets the first keystroke replace it.
        editText.selectAll();
        TextView textView = renameDialogBinding.tvCancel;
        ViewUtils.setThrottledClickListener(textView, new DismissDialogAction(dialog));
        TextView textView2 = renameDialogBinding.tvSave;
        ViewUtils.setThrottledClickListener(textView2, new SaveFileAction(activity, renameDialogBinding, renameDialogBinding, dialog));
        return Unit.INSTANCE;
    }
}
