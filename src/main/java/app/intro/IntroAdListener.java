package app.intro;

import android.content.Intent;

import ads.nativead.AdManager;

import com.valledex.daltavia.ui.component.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * After the intro's ad: the intent of the next screen and the intro activity that opens it.
 */
public final class IntroAdListener implements AdManager.InterstitialAdClosedListener {
    public final Object first;
    public final Object second;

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
