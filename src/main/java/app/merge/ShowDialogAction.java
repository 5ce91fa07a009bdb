/*
 * Zero-argument function that asks the shared AdManager to show an interstitial ad over the merge
 * activity, then returns Unit. Follow-up work is left to a CallbackHandler created with the
 * activity and the value 2.
 */
package app.merge;

import ads.nativead.AdManager;
import app.audio.CallbackHandler;

import com.valledex.daltavia.ui.component.merge.MergeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    public ShowDialogAction(MergeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        MergeActivity activity = this.activity;
        adManager.showInterstitial(activity, new CallbackHandler(activity, 2));
        return Unit.INSTANCE;
    }
}
