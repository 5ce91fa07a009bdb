package app.folders;

import ads.nativead.AdManager;
import app.listeners.ListenerDispatcher;

/**
 * The home tab's output tile after its interstitial: the first commit's name for ListenerDispatcher
 * kind 5 (the permission screen first when case 2 lacks audio permission, else the outputs).
 */
public final class OutputFolderTask implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public OutputFolderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        new ListenerDispatcher(target, kind).onAdClosed();
    }
}
