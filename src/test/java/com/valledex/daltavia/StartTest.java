package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.d.v_2;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.intro.IntroActivity;
import com.valledex.daltavia.ui.component.language.LanguageActivity;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;

import java.time.Duration;
import java.util.List;

import ads.PurchaseManager;
import billing.BillingManager;
import purchase.BillingConnectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher routes by the onboarding flags and the media permission. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheLanguageScreen() {
        Intent next = launch();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_first", false));
    }

    @Test
    public void laterRunsOpenTheFirstOnboardingScreenNotDone() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preference", 0);
        prefs.edit().putBoolean("first_change_language", true).apply();
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());
        prefs.edit().putBoolean("show_intro", true).apply();
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aSubscriberIsPremiumWithoutAds() throws Exception {
        BillingClient.ownedForTest = List.of(new Purchase("{\"purchaseToken\":\"token\"}", "signature"));
        Application app = RuntimeEnvironment.getApplication();
        try {
            launch();
            // The application's own check, as MyApplication.onCreate starts it.
            BillingManager billing = new BillingManager(app, new v_2());
            billing.startConnection(new BillingConnectionListener(billing, app));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            BillingClient.ownedForTest = null;
        }
        assertTrue(app.getSharedPreferences("app_shared_preference", 0).getBoolean("prefs_premium_key", false));
        assertFalse(app.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true));
        assertTrue(PurchaseManager.Holder.INSTANCE.isPurchased);
        PurchaseManager.Holder.INSTANCE.isPurchased = false;
    }

    @Test
    public void onboardedRunWithPermissionOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("first_change_language", true)
                .putBoolean("show_intro", true).putBoolean("show_welcome", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
