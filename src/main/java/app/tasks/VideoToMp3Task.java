package app.tasks;

import ads.nativead.AdManager;
import app.ringtone.support.ResultCallbackAdapter;

/**
 * The home tab's video-to-MP3 tile: after the home tab's interstitial it runs ResultCallbackAdapter kind 3 (with
 * permission case 2 and no image and video permission, the permission screen first, else the screen itself).
 */
public final class VideoToMp3Task implements AdManager.InterstitialAdClosedListener {
    public final Object target;
    public final int kind;

    public VideoToMp3Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        new ResultCallbackAdapter(target, kind).onAdClosed();
    }
}
