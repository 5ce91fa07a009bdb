package com.applovin.exoplayer2.analytics;

import ads.nativead.AdManager;
import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import id.h_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each interface method reads a and b as different types, so one instance works only for the
 * method it was built for. A mismatched pair throws ClassCastException.
 */
public final class g0_2 implements p_2.a_2, AdManager.InterstitialAdClosedListener, Continuation {
    public final Object a;
    public final Object b;

    @Override
    public final void invoke(Object obj) {
        a_2.h0((b_2.a_2) this.a, (m_2) this.b, (b_2) obj);
    }

    public g0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final void onAdClosed() {
        Context activity = (SelectAudioMixActivity) this.a;
        List listConvert = (List) this.b;
        Intent intent = new Intent(activity, MixActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so any other List implementation fails
        // this cast.
        intent.putParcelableArrayListExtra("list_audio_mix_convert_extra", (ArrayList) listConvert);
        activity.startActivity(intent);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 config = (com.google.firebase.remoteconfig.internal.b_2) this.a;
        Date date = (Date) this.b;
        // On success, status -1 and the given date's time are written together while holding the
        // metadata lock.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = config.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception records nothing.
            if (exception != null) {
                if (exception instanceof h_2) {
                    config.h.g();
                } else {
                    config.h.f();
                }
            }
        }
        // The task is returned as is, so the continuation passes its result through unchanged.
        return task;
    }
}
