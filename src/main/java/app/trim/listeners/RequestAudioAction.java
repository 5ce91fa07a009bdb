/*
 * Requests an interstitial from the picker activity only when its view model's checkPermission
 * returns true. The callback is a HomeScreenTask built from the activity and the integer 6. When
 * the check fails, nothing else happens and Unit is still returned.
 */
package app.trim.listeners;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;

import ads.nativead.AdManager;
import app.home.actions.HomeScreenTask;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RequestAudioAction extends Lambda implements Function0 {
    public final SelectAudioActivity activity;

    public RequestAudioAction(SelectAudioActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int code = SelectAudioActivity.REQUEST_CODE;
        SelectAudioActivity host = this.activity;
        if (host.getViewModel().checkPermission(host)) {
            String adId = AdManager.adId;
            AdManager.Holder.INSTANCE.showInterstitial(host, new HomeScreenTask(host, 6));
        }
        return Unit.INSTANCE;
    }

}
