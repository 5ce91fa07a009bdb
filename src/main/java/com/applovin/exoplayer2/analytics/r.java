package com.applovin.exoplayer2.analytics;

import android.content.Intent;

import com.applovin.exoplayer2.l.p_2;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.facebook.internal.o_2;

import java.util.ArrayList;
import java.util.List;

import r8.k0_2;
import r8.q_2;

import app.sensor.device.g;

import ads.nativead.AdManager;

public final class r implements p_2.a_2, AdManager.InterstitialAdClosedListener, g.a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public final void a() {
        o_2 settings = (o_2) this.b;
        String appId = (String) this.c;
        if (!j9.a_2.b(u8.b_2.class)) {
            try {
                boolean enabled = false;
                boolean flagSet = settings != null && settings.h;
                if (!j9.a_2.b(k0_2.class)) {
                    try {
                        k0_2.a.e();
                        enabled = k0_2.h.a();
                    } catch (Throwable e) {
                        j9.a_2.a(k0_2.class, e);
                    }
                }
                if (flagSet && enabled) {
                    u8.b_2 manager = u8.b_2.a;
                    if (!j9.a_2.b(manager)) {
                        try {
                            // Only start once
                            if (!u8.b_2.h) {
                                u8.b_2.h = true;
                                q_2.c().execute(new androidx.emoji2.text.n_2(appId, 16));
                            }
                        } catch (Throwable e) {
                            j9.a_2.a(manager, e);
                        }
                    }
                }
            } catch (Throwable e) {
                j9.a_2.a(u8.b_2.class, e);
            }
        }
    }

    public r(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.S((b_2.a_2) this.b, (com.applovin.exoplayer2.c.e_2) this.c, (b_2) obj);
    }

    @Override
    public final void onAdClosed() {
        switch (this.a) {
            case 1:
                {
                    CategoryActivity activity = (CategoryActivity) this.b;
                    RtCollection collection = (RtCollection) this.c;
                    Intent intent = new Intent(activity, AudioActivity.class);
                    intent.putExtra("KEY_ITEM_CATEGORY", collection);
                    intent.setAction(activity.getIntent().getAction());
                    activity.audioLauncher.a(intent);
                    return;
                }
            default:
                {
                    MergeActivity activity = (MergeActivity) this.b;
                    List list = (List) this.c;
                    Intent intent = new Intent(activity, SavedActivity.class);
                    intent.putParcelableArrayListExtra("audio_merge_extra", (ArrayList) list);
                    intent.putExtra("path_output_merge_extra", activity.getViewModel().outputPath);
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
