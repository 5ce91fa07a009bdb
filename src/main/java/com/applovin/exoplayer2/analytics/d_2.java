package com.applovin.exoplayer2.analytics;

import android.app.Activity;
import android.content.Intent;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import java.io.Serializable;

import ads.nativead.AdManager;

/**
 * As in the sibling classes, each method casts a and b for its own interface. The pair given at
 * construction must fit the method that will be called. Built without its player-library (p_2) and AppLovin
 * debugger (sdk.utils.b_2) branches, which no app code constructs.
 */
public final class d_2 implements AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

    public d_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public void onAdClosed() {
        Item item = (Item) this.a;
        Activity activity = (SelectAudioActivity) this.b;
        Intent intent = new Intent();
        intent.putExtra("mix_key_replace", (Serializable) item);
        // -1 is Activity.RESULT_OK. The result is set before finish so that the caller receives
        // the item under "mix_key_replace".
        activity.setResult(-1, intent);
        activity.finish();
    }
}
