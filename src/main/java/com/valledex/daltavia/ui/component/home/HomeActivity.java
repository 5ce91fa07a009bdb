package com.valledex.daltavia.ui.component.home;

import app.base.BaseActivity;

/**
 * The home screen. Only its place in the app's navigation is here yet: its pager, pages and
 * player view model come with the home screen's own work.
 */
public final class HomeActivity extends BaseActivity {
}
