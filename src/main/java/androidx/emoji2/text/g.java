package androidx.emoji2.text;

import android.app.Activity;

import com.zenlavo.ads.AppOpenManager;

import ads.ShowOpenAdCallback;

/**
 * App code that R8 placed in a library package: a Runnable whose kind picks the call. Kind 5 is
 * the app-open ad step that MyApplication posts 500 ms after its loading dialog.
 */
public final class g implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public g(Object first, Object second, Object third, int kind) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppOpenManager appOpen = (AppOpenManager) a;
        ShowOpenAdCallback callback = (ShowOpenAdCallback) b;
        Activity activity = (Activity) c;
        // The ad may have expired or the screen gone in the meantime; the dialog is closed then.
        if (!appOpen.isAdAvailable() || activity.isFinishing()) {
            appOpen.dismissDialog();
            return;
        }
        appOpen.appOpenAd.setFullScreenContentCallback(callback);
        appOpen.appOpenAd.show(activity);
    }
}
