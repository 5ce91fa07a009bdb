/*
 * Runnable whose run method branches on kind; only kind 6 does any work, and every other kind
 * returns at once. For kind 6 it reads boolean flags from the "app_shared_preference" store in a
 * fixed order to choose the launcher's next screen. It writes that Intent into the caller's
 * Ref.ObjectRef, then shows an interstitial through AdManager with a c_2 built from the same
 * activity and ref. Each later check runs only when every earlier flag is true. When no check
 * picks a screen, the ref keeps whatever Intent the caller put in it.
 */
package app.tasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.valledex.daltavia.ui.component.intro.IntroActivity;
import com.valledex.daltavia.ui.component.language.LanguageActivity;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;
import ads.nativead.AdManager;
import ads.nativead.Analytics;
import kotlin.jvm.internal.Ref;
import com.applovin.exoplayer2.analytics.c_2;

public final class ArgsTask implements Runnable {
    /**
     * Selects the branch in run; of all values, only 6 has an effect.
     */
    public final int kind;
    /**
     * For kind 6 this must be a LauncherActivity and argument must be a Ref.ObjectRef, or the
     * casts throw ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public ArgsTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 6 is the app's; R8 merged SDK lambdas into the other kinds, which are not kept.
        switch (kind) {
            case 6: {
                LauncherActivity activity = (LauncherActivity) target;
                Ref.ObjectRef nextScreenIntent = (Ref.ObjectRef) argument;
                SharedPreferences preferences = activity.getSharedPreferences("app_shared_preference", 0);
                // Because the default is Boolean.FALSE, the Boolean branch of each lookup below is
                // the one that runs, so a missing key reads as false.
                Object defaultValue = Boolean.FALSE;
                boolean defaultIsString = defaultValue instanceof String;
                Object firstChangeLanguage;
                if (defaultIsString) {
                    firstChangeLanguage = preferences.getString("first_change_language", (String) defaultValue);
                    if (firstChangeLanguage == null) {
                        firstChangeLanguage = defaultValue;
                    }
                } else if (defaultValue instanceof Integer) {
                    firstChangeLanguage = preferences.getInt("first_change_language", ((Number) defaultValue).intValue());
                } else if (defaultValue instanceof Boolean) {
                    firstChangeLanguage = preferences.getBoolean("first_change_language", false);
                } else {
                    firstChangeLanguage = defaultValue;
                }

                // A false or missing first_change_language flag overrides every later check: the
                // next screen is LanguageActivity with is_first set to true.
                if (!(Boolean) firstChangeLanguage) {
                    Intent intent = new Intent(activity, LanguageActivity.class);
                    intent.putExtra("is_first", true);
                    nextScreenIntent.element = intent;
                } else {
                    SharedPreferences introPreferences = activity.getSharedPreferences("app_shared_preference", 0);
                    Object showIntro;
                    if (defaultIsString) {
                        showIntro = introPreferences.getString("show_intro", (String) defaultValue);
                        if (showIntro == null) {
                            showIntro = defaultValue;
                        }
                    } else if (defaultValue instanceof Integer) {
                        showIntro = introPreferences.getInt("show_intro", ((Number) defaultValue).intValue());
                    } else if (defaultValue instanceof Boolean) {
                        showIntro = introPreferences.getBoolean("show_intro", false);
                    } else {
                        showIntro = defaultValue;
                    }

                    // Reached only after the language flag is true; a false or missing show_intro
                    // sends the launcher to IntroActivity.
                    if (!(Boolean) showIntro) {
                        nextScreenIntent.element = new Intent(activity, IntroActivity.class);
                    } else {
                        SharedPreferences welcomePreferences = activity.getSharedPreferences("app_shared_preference", 0);
                        Object showWelcome = defaultValue;
                        if (defaultIsString) {
                            String storedWelcome = welcomePreferences.getString("show_welcome", (String) defaultValue);
                            if (storedWelcome != null) {
                                showWelcome = storedWelcome;
                            }
                        } else if (defaultValue instanceof Integer) {
                            showWelcome = welcomePreferences.getInt("show_welcome", ((Number) defaultValue).intValue());
                        } else if (defaultValue instanceof Boolean) {
                            showWelcome = welcomePreferences.getBoolean("show_welcome", false);
                        }

                        // Reached only when the language and intro flags are both true; a false or
                        // missing show_welcome selects WelcomeActivity.
                        if (!(Boolean) showWelcome) {
                            nextScreenIntent.element = new Intent(activity, WelcomeActivity.class);
                        } else {
                            // Picks the permission to test by platform level: 33 and above checks
                            // READ_MEDIA_AUDIO, 30 to 32 checks READ_EXTERNAL_STORAGE, and older
                            // versions check WRITE_EXTERNAL_STORAGE. For example, level 31 tests
                            // READ_EXTERNAL_STORAGE. A result of 0 is
                            // PackageManager.PERMISSION_GRANTED.
                            int sdkInt = Build.VERSION.SDK_INT;
                            boolean permissionGranted;
                            if (sdkInt >= 33) {
                                permissionGranted = activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0;
                            } else if (sdkInt >= 30) {
                                permissionGranted = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
                            } else {
                                permissionGranted = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                            }

                            if (!permissionGranted) {
                                // A missing permission leads to RequestPermissionActivity only
                                // when getPermissionCaseType returns 1; any other value leaves the
                                // ref as it was.
                                if (Analytics.getPermissionCaseType() == 1L) {
                                    nextScreenIntent.element = new Intent(activity, RequestPermissionActivity.class);
                                }
                            }
                        }
                    }
                }

                // Runs on every kind-6 pass, whichever branch was taken; c_2 receives the same
                // ObjectRef instance, so the Intent chosen above is reachable through it.
                AdManager.Holder.INSTANCE.showInterstitial(activity,
                        new c_2(activity, nextScreenIntent));
                return;
            }
            default:
                return;
        }
    }
}
