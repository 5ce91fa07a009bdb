/*
 * A no-argument action that shows an interstitial ad through the shared AdManager from the
 * audio-mix activity, handing it a CallbackRouter built around the activity, and it does this with
 * no permission check.
 */
package app.folder.ui;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import ads.nativead.AdManager;
import app.home.actions.CallbackRouter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StoragePermissionAction extends Lambda implements Function0 {
    public final SelectAudioMixActivity activity;

    @Override
    public final Object invoke() {
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.Holder.INSTANCE;
        adManager.showInterstitial(activity, new CallbackRouter(activity, 5));
        return Unit.INSTANCE;
    }

    public StoragePermissionAction(SelectAudioMixActivity activity) {
        super(0);
        this.activity = activity;

    }
}
