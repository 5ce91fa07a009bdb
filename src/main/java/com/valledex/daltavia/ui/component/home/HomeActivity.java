package com.valledex.daltavia.ui.component.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;

import java.util.ArrayList;
import java.util.List;

import android.widget.LinearLayout;
import android.widget.TextView;

import ads.nativead.AdManager;
import app.base.BaseActivity;
import app.databinding.LayoutToolbarBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MenuItemBinding;
import app.home.actions.ExitConfirmDialog;
import app.ui.home.HomePagerAdapter;
import app.util.PreferencesStore;
import home.PlayerViewModel;
import repository.Resource;

/**
 * The home screen: the four tabs of HomePagerAdapter (home, ringtones, favourites, settings) in a
 * pager driven by the bottom navigation, sharing one activity-scoped PlayerViewModel. Back shows
 * the exit sheet (ExitConfirmDialog), whose tap finishes the app. A picked collection opens its
 * tracks (AudioActivity), a picked favourite or recent row its options (AudioOptionsActivity), each
 * after the interstitial.
 */
public final class HomeActivity extends BaseActivity {
    public MainActivityBinding binding;

    /** The model the four tabs share: scoped to this activity, built by the default factory. */
    public final PlayerViewModel getViewModel() {
        return new ViewModelProvider(this).get(PlayerViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tabs read the app's preferences through PreferencesStore while their views are made.
        PreferencesStore.sharedPreferences = getSharedPreferences("app_shared_preference", MODE_PRIVATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        View toolbar = root.findViewById(R.id.includeContentLayout);
        View drawerHeader = root.findViewById(R.id.includeToolbarLayout);
        binding = new MainActivityBinding((DrawerLayout) root, root.findViewById(R.id.bottomNavigation),
                root.findViewById(R.id.drawerLayout),
                new LayoutToolbarBinding((Toolbar) toolbar, toolbar.findViewById(R.id.tvTitle)),
                new MenuItemBinding((LinearLayout) drawerHeader, (TextView) drawerHeader.findViewById(R.id.tvTitle)),
                root.findViewById(R.id.navigationView), root.findViewById(R.id.pager));
        setContentView(binding.getRoot());
    }

    /**
     * The tabs' selections: the collection runs analytics.o0_2, the favourite row analytics.p0_2 kind 3, the
     * recent row home.CallbackAction kind 0.
     */
    @Override
    public void logNothing() {
        PlayerViewModel viewModel = getViewModel();
        viewModel.selectedCollection.observe(this, collection -> AdManager.Holder.INSTANCE.showInterstitial(this,
                new com.applovin.exoplayer2.analytics.o0_2(this, collection)));
        viewModel.selectedIndex.observe(this, position -> AdManager.Holder.INSTANCE.showInterstitial(this,
                new com.applovin.exoplayer2.analytics.p0_2(3, this, position)));
        viewModel.selectedPosition.observe(this, position -> AdManager.Holder.INSTANCE.showInterstitial(this,
                new home.CallbackAction(0, this, position)));
    }

    @Override
    public void setupContinueClick() {
        ViewPager2 pager = binding.pager;
        BottomNavigationView navigation = binding.bottomNavigation;
        pager.setAdapter(new HomePagerAdapter(this));
        pager.setOffscreenPageLimit(3);
        // The bottom item and the page follow each other, in HomePagerAdapter's order.
        navigation.setOnItemSelectedListener(item -> {
            pager.setCurrentItem(indexOf(navigation, item), false);
            return true;
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                navigation.getMenu().getItem(position).setChecked(true);
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitConfirmDialog().show(getSupportFragmentManager(), "ExitConfirmDialog");
            }
        });
    }

    private static int indexOf(BottomNavigationView navigation, MenuItem item) {
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            if (navigation.getMenu().getItem(i) == item) {
                return i;
            }
        }
        return 0;
    }
}
