/*
 * Static access to one SharedPreferences instance. It must be assigned to sharedPreferences before
 * any call, and until then every method throws UninitializedPropertyAccessException.
 */
package app.util;

import android.content.SharedPreferences;

import androidx.fragment.app.g0_2;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public static SharedPreferences sharedPreferences;

    public static boolean getBoolean(String key) {
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            // A key that was never written reads as false.
            return preferences.getBoolean(key, false);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    public static int getQualityOutput(int defaultValue) {
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            // The caller's default is returned until setQualityOutput has stored a value under
            // quality_output.
            return preferences.getInt("quality_output", defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            // The write goes through g0_2.g with the same preferences, key and value.
            g0_2.g(preferences, key, value);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    public static void setQualityOutput(int quality) {
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            // apply updates the in-memory values at once, so a following getQualityOutput sees the
            // new quality; the disk write happens in the background.
            preferences.edit().putInt("quality_output", quality).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }
}
