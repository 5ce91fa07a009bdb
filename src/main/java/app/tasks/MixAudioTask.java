package app.tasks;

import ads.nativead.AdManager;
import app.ringtone.support.CallbackAdapter;

/**
 * The home tab's mixer tile: after the home tab's interstitial it runs app.ringtone.support.CallbackAdapter kind 4
 * (with permission case 2 and no audio permission, the permission screen first, else the screen itself).
 */
public final class MixAudioTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public MixAudioTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        new CallbackAdapter(target, kind).onAdClosed();
    }
}
