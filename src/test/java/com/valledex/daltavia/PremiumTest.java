package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valledex.daltavia.data.local.AppDatabase;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The premium screen from settings' upgrade, against the billing stand-in, and the launch check after a purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("app_shared_preference", 0);

    @Before
    public void onboarded() {
        // The picture strip scrolls without end: each frame comes 16 ms later, as on a device.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        prefs.edit().putBoolean("first_change_language", true).putBoolean("show_intro", true)
                .putBoolean("show_welcome", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    private static void idle() {
        // Also lets the 1 s click throttle pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The app's start to the settings tab. */
    private static View settings(HomeActivity home) {
        idle();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_setting);
        idle();
        return home.getSupportFragmentManager().findFragmentByTag("f3").requireView();
    }

    private static void continueWithoutAProduct(PremiumActivity premium) {
        premium.findViewById(R.id.tvContinute).performClick();
        idle();
        assertEquals(premium.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void upgradeShowsThePlansAndContinueWithoutAStoreLeavesTheAppUnpaid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup().get();
        settings(home).findViewById(R.id.ivGgUpgrade).performClick();
        idle();
        ActivityController<PremiumActivity> screen =
                Robolectric.buildActivity(PremiumActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PremiumActivity premium = screen.get();
        idle();
        View weekly = premium.findViewById(R.id.tvWeekly);
        View yearly = premium.findViewById(R.id.clYearly);
        View discount = premium.findViewById(R.id.tvDiscount);
        assertTrue(weekly.isShown() && premium.findViewById(R.id.tvMonthly).isShown() && yearly.isShown());
        assertTrue(yearly.isSelected() && discount.isShown());
        assertTrue(((RecyclerView) premium.findViewById(R.id.rvPremium)).getChildCount() > 0);
        weekly.performClick();
        idle();
        assertTrue(weekly.isSelected());
        assertFalse(yearly.isSelected() || discount.isShown());

        continueWithoutAProduct(premium);
        assertFalse(prefs.getBoolean("prefs_premium_key", false));
        screen.pause().stop().destroy();
    }

    @Test
    public void aPurchaseOnTheStoreIsStoredByTheNextLaunchAndHighQualityOpens() throws Exception {
        BillingClient.ownedForTest = List.of(new Purchase("{\"purchaseToken\":\"token\"}", "signature"));
        HomeActivity home;
        try {
            // The store connects but lists no product to buy; the screen itself stores nothing.
            ActivityController<PremiumActivity> screen =
                    Robolectric.buildActivity(PremiumActivity.class, new Intent(app, PremiumActivity.class)).setup();
            idle();
            continueWithoutAProduct(screen.get());
            assertFalse(prefs.getBoolean("prefs_premium_key", false));
            screen.pause().stop().destroy();
            home = Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup().get();
        } finally {
            BillingClient.ownedForTest = null;
        }
        assertTrue(prefs.getBoolean("prefs_premium_key", false));
        View page = settings(home);
        assertFalse(page.findViewById(R.id.ivGgUpgrade).isShown());
        page.findViewById(R.id.ivBgOptionQuality).performClick();
        idle();
        RadioButton high = ShadowDialog.getLatestDialog().findViewById(R.id.rbHigh);
        high.performClick();
        idle();
        assertTrue(high.isChecked());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
