/*
 * Ties together the top-level views of a screen: a DrawerLayout root, a BottomNavigationView, a
 * NavigationView, a ViewPager2 and two nested bindings for included layouts. Everything is handed
 * in through the constructor; nothing is inflated or looked up here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding rather than a view; its own fields give access to the included layout's
   * children.
   */
  @NonNull
  public final LayoutToolbarBinding includeContentLayout;

  @NonNull
  public final MenuItemBinding includeToolbarLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * rootView and drawerLayout are separate DrawerLayout parameters; getRoot returns rootView.
   */
  public MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull LayoutToolbarBinding includeContentLayout,
      @NonNull MenuItemBinding includeToolbarLayout, @NonNull NavigationView navigationView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.includeContentLayout = includeContentLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.navigationView = navigationView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
