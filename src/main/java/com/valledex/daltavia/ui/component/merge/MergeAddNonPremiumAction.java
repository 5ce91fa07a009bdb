/*
 * Opens SelectAudioMergeActivity through the merge screen's audioPickerLauncher when invoked as a
 * no-argument Kotlin function, telling the picker how many more clips a non-premium user may add;
 * the picked result returns to whatever callback registered that launcher.
 */
package com.valledex.daltavia.ui.component.merge;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MergeAddNonPremiumAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    public MergeAddNonPremiumAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher<Intent> launcher = this.activity.audioPickerLauncher;
        Intent intent = new Intent(this.activity, SelectAudioMergeActivity.class);
        intent.setAction("merge_key_add");
        // Remaining slots out of four clips: with one clip already in audioList, 4 - 1 = 3 is
        // sent.
        intent.putExtra("key_count_non_premium", 4 - this.activity.getViewModel().audioList.size());
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
