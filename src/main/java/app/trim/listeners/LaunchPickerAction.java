/*
 * Runs the picker-screen action as a no-argument Kotlin function. invoke asks the shared AdManager
 * instance to show an interstitial over the activity, passing an AudioScreenTask created from the
 * same activity and the integer 7, then returns Unit.
 */
package app.trim.listeners;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchPickerAction extends Lambda implements Function0 {
    public final SelectAudioActivity activity;

    public LaunchPickerAction(SelectAudioActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String adId = AdManager.adId;
        AdManager instance = AdManager.Holder.INSTANCE;
        SelectAudioActivity host = this.activity;
        instance.showInterstitial(host, new app.audio.AudioScreenTask(host, 7));
        return Unit.INSTANCE;
    }
}
