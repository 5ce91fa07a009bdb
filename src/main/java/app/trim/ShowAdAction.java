/*
 * A no-argument callback that asks the ad manager to show an interstitial over the trim activity.
 * It passes a callback object created from the activity and the value 12, then returns Unit.
 */
package app.trim;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import ads.nativead.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAdAction extends Lambda<Object> implements Function0<Object> {
    public final TrimActivity this$0;

    public ShowAdAction(TrimActivity trimActivity) {
        super(0);
        this$0 = trimActivity;
    }

    @Override
    public final Object invoke() {
        AdManager.Holder.INSTANCE.showInterstitial(this$0, new com.applovin.exoplayer2.text.EventDispatcher(this$0, 12));
        return Unit.INSTANCE;
    }
}
