/*
 * Click listener that dispatches on kind, and only kind 0 does anything. It treats target as an
 * AudioOptionsActivity and asks the shared AdManager holder to show an interstitial, passing an
 * o_2 built from the activity and 1. Any other kind ignores the click.
 */
package app.ringtone.audiooptions;

import android.view.View;

import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;

import com.applovin.exoplayer2.i.o_2;

import kotlin.jvm.internal.Intrinsics;

import ads.nativead.AdManager;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioOptionsActivity activity = (AudioOptionsActivity) this.target;
                int i = AudioOptionsActivity.DEFAULT_FLAG;
                // Throws if target is null, so the listener must be built with a live activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String tag = AdManager.TAG;
                AdManager.Holder.INSTANCE.showInterstitial(activity, new o_2(activity, 1));
                return;
            }
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
