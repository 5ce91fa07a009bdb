/*
 * Kotlin no-argument callback that asks the shared AdManager to show an interstitial for the mix
 * activity. It passes an ActivityAction built from the activity and 6, then returns Unit.
 */
package app.mix;

import com.valledex.daltavia.ui.component.mix.MixActivity;

import com.applovin.exoplayer2.action.ActivityAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ads.nativead.AdManager;

public final class ShowDialogAction extends Lambda
        implements Function0 {
    public final MixActivity activity;

    public ShowDialogAction(MixActivity mixActivity) {
        super(0);
        this.activity = mixActivity;
    }

    @Override
    public final Object invoke() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        MixActivity mixActivity = this.activity;
        ActivityAction activityAction = new ActivityAction(mixActivity, 6);
        adManager.showInterstitial(mixActivity, activityAction);
        return Unit.INSTANCE;
    }
}
