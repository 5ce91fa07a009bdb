package com.applovin.exoplayer2.analytics;

import ads.nativead.AdManager;
import android.content.Context;
import android.content.Intent;

import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * App code R8 merged into a library package. Built without its player-library branch (the p_2.a_2 event listener
 * that called a_2.j0), which no app code constructs.
 */
public final class l0_2 implements AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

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
