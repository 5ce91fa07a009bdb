package app.ringtone.scan;

import android.content.Intent;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.output.OutputActivity;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;

import ads.nativead.AdManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One class serves two callbacks. The three fields are cast differently by each, so the
 * constructor arguments must match the callback actually used, or a ClassCastException follows.
 */
public final class PlayAfterAdHandler implements AdManager.InterstitialAdClosedListener, ma.b_2.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // ma.b_2.a_2
    public final Object execute() {
        ja.a_2 owner = (ja.a_2) this.first;
        ea.s_2 target = (ea.s_2) this.second;
        ea.n_2 payload = (ea.n_2) this.third;
        // The types here must be ja.a_2, ea.s_2 and ea.n_2, in that order.
        owner.d.F(target, payload);
        owner.a.a(target, 1);
        return null;
    }

    @Override // ads.nativead.AdManager.InterstitialAdClosedListener
    public final void onAdClosed() {
        OutputActivity activity = (OutputActivity) this.first;
        List<? extends Item> list = (List) this.second;
        Integer it = (Integer) this.third;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$listAudio");
        Intent play = new Intent(activity, PlayMusicActivity.class);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Only the item at index it is passed, so the play position is always 0.
        play.putParcelableArrayListExtra("list_audio_play_extra", CollectionsKt.arrayListOf(list.get(it.intValue())));
        play.putExtra("position_play", 0);
        activity.startActivity(play);
    }

    public PlayAfterAdHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
