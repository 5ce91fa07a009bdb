package com.applovin.exoplayer2.analytics;

import android.content.Intent;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Ref;

/**
 * App code that R8 placed in a library package (its SDK lambdas are not kept): after the
 * launcher's ad, opens the screen that was routed to and closes the launcher.
 */
public final class c_2 implements AdManager.InterstitialAdClosedListener {
    public final Object a;
    public final Object b;

    public c_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public void onAdClosed() {
        LauncherActivity activity = (LauncherActivity) this.a;
        Ref.ObjectRef nextScreenIntent = (Ref.ObjectRef) this.b;
        // The intent is read from the holder when the ad closes, so a value stored after
        // construction is the one used.
        activity.startActivity((Intent) nextScreenIntent.element);
        activity.finish();
    }
}
