package com.applovin.exoplayer2.analytics;

import ads.nativead.AdManager;
import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.l.p_2;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import java.util.ArrayList;
import java.util.List;

public final class l0_2 implements p_2.a_2, AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

    @Override
    public final void invoke(Object obj) {
        a_2.j0((b_2.a_2) this.a, (com.applovin.exoplayer2.c.e_2) this.b, (b_2) obj);
    }

    public l0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final void onAdClosed() {
        Context activity = (SavedActivity) this.a;
        List listAudio = (List) this.b;
        Intent intent = new Intent(activity, PlayMusicActivity.class);
        // The list must be an ArrayList, or this cast throws ClassCastException.
        intent.putParcelableArrayListExtra("list_audio_play_extra", (ArrayList) listAudio);
        // Playback from this screen always starts at the first item.
        intent.putExtra("position_play", 0);
        activity.startActivity(intent);
    }
}
