package ads.nativead;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Leaving a screen: the interstitial first, then the given action.
 */
public final class BackNavigation {
    private BackNavigation() {
    }

    public static void navigate(Activity activity, Function0 action) {
        AdManager.Holder.INSTANCE.showInterstitial(activity, action::invoke);
    }
}
