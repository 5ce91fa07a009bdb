package com.applovin.exoplayer2.analytics;

import android.app.Activity;
import android.content.Intent;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import java.io.Serializable;

import ads.nativead.AdManager;

/**
 * As in the sibling classes, each method casts a and b for its own interface. The pair given at
 * construction must fit the method that will be called.
 */
public final class d_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

    public d_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public void invoke(Object obj) {
        a_2.p((b_2.a_2) this.a, (Exception) this.b, (b_2) obj);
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

    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.a,
                (com.applovin.impl.sdk.n_2) this.b, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
