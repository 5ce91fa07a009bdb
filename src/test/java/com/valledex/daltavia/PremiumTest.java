package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The premium screen, opened as its callers open it (no extras), against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Before
    public void framesFollowTheClock() {
        // The picture strip scrolls without end: each frame comes 16 ms later, as on a device.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static void idle() {
        // Also lets the 1 s click throttle pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void continueOnPremium(PremiumActivity premium) {
        premium.findViewById(R.id.tvContinute).performClick();
        idle();
        assertEquals(premium.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(premium.isFinishing());
    }

    private static ActivityController<PremiumActivity> premiumScreen(Application app) {
        return Robolectric.buildActivity(PremiumActivity.class, new Intent(app, PremiumActivity.class));
    }

    @Test
    public void plansShowAndContinueWithoutAStoreLeavesTheAppUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PremiumActivity> screen = premiumScreen(app);
        PremiumActivity premium = screen.setup().get();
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

        continueOnPremium(premium);
        assertFalse(app.getSharedPreferences("app_shared_preference", 0).getBoolean("prefs_premium_key", false));
        screen.pause().stop().destroy();
    }

    @Test
    public void aPurchaseOnTheStoreIsStoredByTheNextLaunchCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("app_shared_preference", 0);
        BillingClient.ownedForTest = List.of(new Purchase("{\"purchaseToken\":\"token\"}", "signature"));
        try {
            // The store connects but lists no product to buy; the screen itself stores nothing.
            ActivityController<PremiumActivity> screen = premiumScreen(app).setup();
            idle();
            continueOnPremium(screen.get());
            assertFalse(prefs.getBoolean("prefs_premium_key", false));
            screen.pause().stop().destroy();
            StartTest.launch();
        } finally {
            BillingClient.ownedForTest = null;
        }
        assertTrue(prefs.getBoolean("prefs_premium_key", false));
    }
}
