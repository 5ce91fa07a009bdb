/*
 * Premium counterpart of the non-premium mix action: the same picker and action, but the remaining
 * count goes under "key_count_premium" and is measured against four clips rather than two.
 */
package com.valledex.daltavia.ui.component.mix;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MixAddPremiumAction extends Lambda implements Function0 {
    public final MixActivity activity;

    public MixAddPremiumAction(MixActivity mixActivity) {
        super(0);
        this.activity = mixActivity;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher<Intent> launcher = this.activity.audioPickerLauncher;
        Intent intent = new Intent(this.activity, SelectAudioMixActivity.class);
        intent.setAction("mix_key_add");
        // With one clip already loaded, 4 - 1 = 3 more may be picked.
        intent.putExtra("key_count_premium", 4 - this.activity.getViewModel().audioList.size());
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
