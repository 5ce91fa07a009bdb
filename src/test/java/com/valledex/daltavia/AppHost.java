package com.valledex.daltavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The host's part of the README's start command: runs the app in Robolectric from its launcher,
 * prints each screen with its visible texts, taps the control that goes on where a screen waits
 * for the user, and follows each activity started while the manifest declares it. Not a test (surefire runs it only when named with -Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a common phone's screen (the host's default, 320x470 dp, cuts home's strip off)
public class AppHost {
    private static final Map<String, String> GO_ON = Map.of("LanguageActivity", "ivDone", "IntroActivity", "tvNext",
            "WelcomeActivity", "tvGetStared", "RequestPermissionActivity", "tvContinue");

    @Test
    public void start() {
        // The platform creates the manifest's providers before the app starts; Robolectric leaves
        // that to the host.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valledex.daltavia.androidx-startup");
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int screens = 0; activity != null && screens < 10; screens++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            print(activity);
            System.out.println();
            printTabs(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A screen that waits for the user: its "go on" control is tapped (the intro's twice).
            for (int taps = 0; next == null && taps < 3 && GO_ON.containsKey(activity.getClass().getSimpleName()); taps++) {
                String id = GO_ON.get(activity.getClass().getSimpleName());
                System.out.println("-> tap " + id);
                activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                next = shadowOf(activity).getNextStartedActivity();
            }
            activity = next == null ? null : start(next);
        }
    }

    private static Activity start(Intent intent) {
        String name = intent.getComponent().getClassName();
        // An activity is part of the app once the manifest declares it.
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            System.out.println("== " + name + " (not in the app yet)");
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A screen with a bottom navigation (home): each of its tabs in turn, then back to the first. */
    private static void printTabs(Activity activity) {
        View found = activity.findViewById(activity.getResources().getIdentifier("bottomNavigation", "id", activity.getPackageName()));
        if (!(found instanceof BottomNavigationView)) {
            return;
        }
        BottomNavigationView navigation = (BottomNavigationView) found;
        for (int i = 1; i <= navigation.getMenu().size(); i++) {
            MenuItem item = navigation.getMenu().getItem(i % navigation.getMenu().size());
            System.out.println("-> tab " + item.getTitle());
            navigation.setSelectedItemId(item.getItemId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(activity);
            System.out.println();
        }
    }

    private static void print(Activity activity) {
        System.out.println("\n== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Shown and on the screen (a pager's other pages lie beside it).
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
