/*
 * Same picker launch as the non-premium merge action, with the identical "merge_key_add" action,
 * but the count travels under "key_count_premium", so the picker can tell the two callers apart by
 * which extra is present.
 */
package com.valledex.daltavia.ui.component.merge;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MergeAddPremiumAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    public MergeAddPremiumAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher<Intent> launcher = this.activity.audioPickerLauncher;
        Intent intent = new Intent(this.activity, SelectAudioMergeActivity.class);
        intent.setAction("merge_key_add");
        // The premium merge limit is also four clips; an empty audioList sends 4.
        intent.putExtra("key_count_premium", 4 - this.activity.getViewModel().audioList.size());
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
