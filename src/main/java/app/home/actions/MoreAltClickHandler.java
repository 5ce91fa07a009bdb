package app.home.actions;

import ads.nativead.AdManager;
import app.tasks.NavigateTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** "More" on the home tab's other layout: the same way to the category as HomeNavigateClick. */
public final class MoreAltClickHandler extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public MoreAltClickHandler(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdManager.Holder.INSTANCE.showInterstitial(fragment.requireActivity(), new NavigateTask(fragment, 3));
        return Unit.INSTANCE;
    }
}
