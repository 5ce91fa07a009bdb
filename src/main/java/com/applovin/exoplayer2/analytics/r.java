package com.applovin.exoplayer2.analytics;

import android.content.Intent;

import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.AdManager;

/**
 * Its Facebook SDK branch (device.g.a_2's a(), the SDK's settings check) and player-library branch (p_2.a_2's
 * invoke) are cut: SDK internals.
 */
public final class r implements AdManager.InterstitialAdClosedListener {
    public final int a;
    public final Object b;
    public final Object c;

    public r(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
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
                    activity.audioLauncher.launch(intent);
                    return;
                }
            default:
                {
                    MergeActivity activity = (MergeActivity) this.b;
                    List list = (List) this.c;
                    Intent intent = new Intent(activity, SavedActivity.class);
                    intent.putParcelableArrayListExtra("audio_merge_extra", new ArrayList<>(list));
                    intent.putExtra("path_output_merge_extra", activity.getViewModel().outputPath);
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
