package app.tasks;

import ads.nativead.AdManager;

/**
 * After the home tab's "More" interstitial (kind 3): i.o_2 kind 4 shows a second interstitial, then
 * app.contact.ActionDispatcher kind 2 opens the ringtone category with every collection the
 * catalogue answered (null when none has loaded).
 */
public final class NavigateTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public NavigateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        new com.applovin.exoplayer2.i.o_2(target, 4).onAdClosed();
    }
}
