/*
 * Supplies the home screen's four pages to a ViewPager2, in the order home, ringtones, favorites
 * and settings. The pager calls createFragment whenever it needs a page. Each call builds a fresh
 * fragment, and that fragment is separate from the four the adapter creates in its constructor.
 */
package app.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.home.actions.FavoriteFragment;
import app.home.actions.HomeFragment;
import app.home.actions.RingtoneFragment;
import app.home.actions.SettingsFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {

    /**
     * One fragment of each page, built here; the pager is not handed these; createFragment
     * builds a new instance for its position each time it is called.
     */
    public final HomeFragment homeState;
    public final RingtoneFragment audioState;
    public final FavoriteFragment mixState;
    public final SettingsFragment pickerState;

    public HomePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        homeState = new HomeFragment();
        audioState = new RingtoneFragment();
        mixState = new FavoriteFragment();
        pickerState = new SettingsFragment();
    }

    @Override
    public int getItemCount() {
        // Fixed at four, which must match createFragment; any position from 3 up returns the
        // settings page.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is returned on every call, and FragmentStateAdapter then owns it and can
        // restore it from saved state.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new RingtoneFragment();
            case 2:
                return new FavoriteFragment();
            default:
                return new SettingsFragment();
        }
    }
}
