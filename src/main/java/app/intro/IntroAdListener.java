package app.intro;

import android.content.Intent;

import ads.AdManager;

import com.valledex.daltavia.ui.component.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as two different callbacks; what the two fields hold depends on which one is in use: an
 * intent and an activity for the ad-closed path, or two handlers for the other.
 */
public final class IntroAdListener implements AdManager.OnAdClosedListener, bd.a_2.a_3 {
    public final Object first;
    public final Object second;

    // Passes the value on to both wrapped handlers, first one first.
    @Override
    public final void c(bd.b_2 value) {
        bd.a_2.a_3 firstHandler = (bd.a_2.a_3) this.first;
        bd.a_2.a_3 secondHandler = (bd.a_2.a_3) this.second;
        firstHandler.c(value);
        secondHandler.c(value);
    }

    public IntroAdListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onAdClosed() {
        // Valid only when built with an Intent first and an IntroActivity second; any other
        // pairing fails here with a ClassCastException.
        Intent intent = (Intent) this.first;
        IntroActivity introActivity = (IntroActivity) this.second;
        Intrinsics.checkNotNullParameter(intent, "$intent");
        Intrinsics.checkNotNullParameter(introActivity, "this$0");
        // New task, clearing the existing one.
        intent.addFlags(268468224);
        introActivity.startActivity(intent);
        // Finishing right after the start keeps the intro screen from being returned to with Back.
        introActivity.finish();
    }
}
