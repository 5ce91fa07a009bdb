package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.intro.IntroActivity;
import com.valledex.daltavia.ui.component.language.LanguageActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A first run through the onboarding screens, and the permission screen's redirect. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Also lets the 1 s click throttle pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunWalksLanguageIntroWelcomeToPermission() {
        LanguageActivity language = open(LanguageActivity.class, StartTest.launch());
        RecyclerView list = language.findViewById(R.id.rcvLanguage);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        IntroActivity intro = open(IntroActivity.class, click(language, R.id.ivDone));
        assertEquals("vi", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());

        assertNull(click(intro, R.id.tvNext));
        WelcomeActivity welcome = open(WelcomeActivity.class, click(intro, R.id.tvNext));
        Intent next = click(welcome, R.id.tvGetStared);
        assertEquals(RequestPermissionActivity.class.getName(), next.getComponent().getClassName());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preference", 0);
        assertEquals("vi", prefs.getString("language_key", null));
        assertTrue(prefs.getBoolean("show_intro", false) && prefs.getBoolean("show_welcome", false));
        // A second start goes past the screens already done.
        assertEquals(RequestPermissionActivity.class.getName(), StartTest.launch().getComponent().getClassName());
    }

    @Test
    public void laterLanguageChangeGoesBack() {
        LanguageActivity language = open(LanguageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
        ((RecyclerView) language.findViewById(R.id.rcvLanguage)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(click(language, R.id.ivDone));
        assertTrue(language.isFinishing());
        assertEquals("ha", RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preference", 0)
                .getString("language_key", null));
    }

    @Test
    public void continueGoesHomeOrBackToTheRedirectingScreen() {
        RequestPermissionActivity plain = open(RequestPermissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestPermissionActivity.class));
        assertEquals(HomeActivity.class.getName(), click(plain, R.id.tvContinue).getComponent().getClassName());

        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), RequestPermissionActivity.class)
                .putExtra("key_permission_redirect", "redirect_to_output");
        RequestPermissionActivity fromOutput = open(RequestPermissionActivity.class, redirect);
        assertNull(click(fromOutput, R.id.tvContinue));
        assertTrue(fromOutput.isFinishing());
    }
}
