/*
 * A no-argument action for the audio-mix screen. It shows an interstitial ad through the shared
 * AdManager only when the view model reports the permission as granted, and it passes along a
 * callback wrapper built around the activity.
 */
package app.folder.ui;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import ads.nativead.AdManager;
import callbacks.FragmentCallbackWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReloadAudioAction extends Lambda implements Function0 {
    public final SelectAudioMixActivity activity;

    @Override
    public final Object invoke() {
        int defaultValue = SelectAudioMixActivity.DEFAULT_VALUE;
        // Without the permission nothing happens, and Unit is still returned.
        if (activity.getViewModel().hasPermission(activity)) {
            String tag = AdManager.TAG;
            AdManager.Holder.INSTANCE.showInterstitial(activity, new FragmentCallbackWrapper(activity, 12));
        }

        return Unit.INSTANCE;
    }

    public ReloadAudioAction(SelectAudioMixActivity activity) {
        super(0);
        this.activity = activity;

    }
}
