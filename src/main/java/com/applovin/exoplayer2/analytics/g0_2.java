/*
 * Opens the mix screen once an interstitial ad closes: a holds the SelectAudioMixActivity that
 * starts it and b holds the audio list, which onAdClosed hands to MixActivity under
 * list_audio_mix_convert_extra.
 */
package com.applovin.exoplayer2.analytics;

import ads.nativead.AdManager;
import android.content.Context;
import android.content.Intent;

import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import java.util.ArrayList;
import java.util.List;

public final class g0_2 implements AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

    public g0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final void onAdClosed() {
        Context activity = (SelectAudioMixActivity) this.a;
        List listConvert = (List) this.b;
        Intent intent = new Intent(activity, MixActivity.class);
        // The list must actually be an ArrayList, or this cast throws ClassCastException.
        intent.putParcelableArrayListExtra("list_audio_mix_convert_extra", (ArrayList) listConvert);
        activity.startActivity(intent);
    }
}
