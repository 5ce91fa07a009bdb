/*
 * Opens SelectAudioMixActivity through the mix screen's audioPickerLauncher with action
 * "mix_key_add", passing how many more clips a non-premium user may pick.
 */
package com.valledex.daltavia.ui.component.mix;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MixAddNonPremiumAction extends Lambda implements Function0 {
    public final MixActivity activity;

    public MixAddNonPremiumAction(MixActivity mixActivity) {
        super(0);
        this.activity = mixActivity;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher<Intent> launcher = this.activity.audioPickerLauncher;
        Intent intent = new Intent(this.activity, SelectAudioMixActivity.class);
        intent.setAction("mix_key_add");
        // The non-premium mix limit is two clips: with one already in audioList, 2 - 1 = 1 is
        // sent, and with none, 2.
        intent.putExtra("key_count_non_premium", 2 - this.activity.getViewModel().audioList.size());
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
