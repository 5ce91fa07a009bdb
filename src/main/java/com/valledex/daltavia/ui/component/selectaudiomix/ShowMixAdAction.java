/*
 * A Kotlin Function0 callback tied to a SelectAudioMixActivity. Invoking it reads the view model's
 * selectedAudios list and, if the size check passes, asks the shared AdManager to show an
 * interstitial, with a g0_2 built from the activity and that same list as the follow-up. It
 * returns Unit in every case.
 */
package com.valledex.daltavia.ui.component.selectaudiomix;

import com.applovin.exoplayer2.analytics.g0_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import ads.nativead.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMixAdAction extends Lambda implements Function0 {
    public final SelectAudioMixActivity activity;

    public ShowMixAdAction(SelectAudioMixActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SelectAudioMixActivity selectAudioMixActivity = this.activity;
        ArrayList selectedAudios = selectAudioMixActivity.getViewModel().selectedAudios;
        // Only continues when more than one audio is selected
        if (selectedAudios.size() > 1) {
            AdManager.Holder.INSTANCE.showInterstitial(selectAudioMixActivity, new g0_2(selectAudioMixActivity, selectedAudios));
        }
        return Unit.INSTANCE;
    }
}
