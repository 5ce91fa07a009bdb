package androidx.fragment.app;

import android.content.SharedPreferences;

/**
 * App code that R8 placed in a library package: the app's helper that stores one boolean
 * preference.
 */
public final class g0_2 {
    private g0_2() {
    }

    public static void g(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
