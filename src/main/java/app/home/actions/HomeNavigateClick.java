/*
 * Logs no analytics event. invoke only asks AdManager for an interstitial on the fragment's
 * activity, passing a NavigateTask built from the fragment and the integer 3, then returns Unit.
 */
package app.home.actions;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HomeNavigateClick extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeNavigateClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String adId = AdManager.adId;
        AdManager.Holder.INSTANCE.showInterstitial(
                fragment.requireActivity(),
                new app.tasks.NavigateTask(fragment, 3));
        return Unit.INSTANCE;
    }
}
