package app.home.actions;

import app.ads.AdManager;

/**
 * Home click handler that logs no analytics event; it only routes the navigation task through
 * showAd as the callback run after the ad.
 */
public final class HomeNavigateClick extends kg.m_2 implements jg.a_2 {
    public final HomeFragment fragment;

    public HomeNavigateClick(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String adId = AdManager.adId;
        AdManager.Companion.INSTANCE.showAd(
                fragment.requireActivity(),
                new app.tasks.NavigateTask(fragment, 3));
        return xf.z_2.a;
    }
}
