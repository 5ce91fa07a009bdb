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
 * Plays the tapped output once the interstitial has closed (OutputActivity, item list, position).
 * R8 also merged a datatransport callback (ma.b_2.a_2) into this class; that branch, only the SDK's
 * own, is cut.
 */
public final class PlayAfterAdHandler implements AdManager.InterstitialAdClosedListener {
    public final Object first;
    public final Object second;
    public final Object third;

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
