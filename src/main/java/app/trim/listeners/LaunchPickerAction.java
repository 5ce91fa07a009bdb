package app.trim.listeners;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import app.ads.AdManager;

/**
 * Opens the audio screen task through the ad manager, so the task runs only as the callback after
 * the ad.
 */
public final class LaunchPickerAction extends kg.m_2 implements jg.a_2 {
    public final SelectAudioActivity activity;

    public LaunchPickerAction(SelectAudioActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String adId = AdManager.adId;
        AdManager instance = AdManager.Companion.INSTANCE;
        SelectAudioActivity host = this.activity;
        instance.showAd(host, new app.audio.AudioScreenTask(host, 7));
        return xf.z_2.a;
    }
}
