package app.tasks;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk;
import com.valledex.daltavia.ui.component.intro.IntroActivity;
import com.valledex.daltavia.ui.component.language.LanguageActivity;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.s0_2;
import com.inmobi.media.w0_2$c;
import ads.nativead.AdManager;
import ads.nativead.Analytics;
import kotlin.jvm.internal.Ref;

/**
 * Runnable that hands target and one argument to the call chosen by kind. Both must match the
 * types that kind casts to, or run throws ClassCastException.
 */
public final class ArgsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArgsTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0 to 9 have cases of their own. Any other value, negative or 10 and above, runs
        // default.
        switch (kind) {
            case 0: {
                QueryHandler handler = (QueryHandler) target;
                String query = (String) argument;
                throw null;
            }
            case 1: {
                com.applovin.impl.sdk.n_2 sdkComponent = (com.applovin.impl.sdk.n_2) target;
                AppLovinSdk.SdkInitializationListener listener = (AppLovinSdk.SdkInitializationListener) argument;
                com.applovin.impl.sdk.n_2.a(sdkComponent, listener);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.o_2 sdkComponent = (com.applovin.impl.sdk.o_2) target;
                AppLovinBidTokenCollectionListener listener = (AppLovinBidTokenCollectionListener) argument;
                com.applovin.impl.sdk.o_2.b(sdkComponent, listener);
                return;
            }
            case 3: {
                ImageView view = (ImageView) target;
                Uri uri = (Uri) argument;
                ImageViewUtils.e(uri, view);
                return;
            }
            case 4: {
                AppLovinBidTokenCollectionListener listener = (AppLovinBidTokenCollectionListener) target;
                String token = (String) argument;
                com.applovin.impl.sdk.utils.l_2.H(listener, token);
                return;
            }
            case 5: {
                Context context = (Context) target;
                String text = (String) argument;
                com.applovin.impl.sdk.utils.t_2.j(context, text);
                return;
            }
            case 6: {
                // Picks the launcher's next screen. Flags are read in order:
                // first_change_language, show_intro, show_welcome, then the media permission. The
                // first flag that is false decides the screen. If every flag is true and no
                // permission screen is chosen, nextScreenIntent keeps whatever value it already
                // held.
                LauncherActivity activity = (LauncherActivity) target;
                Ref.ObjectRef nextScreenIntent = (Ref.ObjectRef) argument;
                // Mode 0 is Context.MODE_PRIVATE. All three flags live in the same preferences
                // file.
                SharedPreferences preferences = activity.getSharedPreferences("app_shared_preference", 0);
                // The default is a Boolean, so every lookup below goes through getBoolean. A
                // missing key reads as false, which routes to the earliest screen.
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

                // A false or absent flag opens the language screen with is_first set to true. The
                // later flags are read only after this one is true.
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

                    // Reached only once the language flag is true. A false intro flag means the
                    // intro screen.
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

                        // Reached only once the language and intro flags are both true.
                        if (!(Boolean) showWelcome) {
                            nextScreenIntent.element = new Intent(activity, WelcomeActivity.class);
                        } else {
                            // The permission checked depends on the API level. Level 33 and up
                            // checks READ_MEDIA_AUDIO. Levels 30 to 32 check
                            // READ_EXTERNAL_STORAGE. Lower levels check WRITE_EXTERNAL_STORAGE. A
                            // result of 0 is PERMISSION_GRANTED.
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
                                // Without the permission, the request screen is chosen only when
                                // the request mode is 1. Any other mode leaves nextScreenIntent
                                // unchanged.
                                if (Analytics.getPermissionRequestMode() == 1L) {
                                    nextScreenIntent.element = new Intent(activity, RequestPermissionActivity.class);
                                }
                            }
                        }
                    }
                }

                // Runs on every path, after the routing above. The holder is passed with the
                // activity, so any change to which screen comes next must be made before this
                // call.
                AdManager.Holder.INSTANCE.showInterstitial(activity,
                        new com.applovin.exoplayer2.a.c_2(activity, nextScreenIntent));
                return;
            }
            case 7: {
                com.inmobi.ads.controllers.b_2 controller = (com.inmobi.ads.controllers.b_2) target;
                AdMetaInfo adMetaInfo = (AdMetaInfo) argument;
                com.inmobi.ads.controllers.b_2.b(controller, adMetaInfo);
                return;
            }
            case 8: {
                s0_2 media = (s0_2) target;
                ApplicationExitInfo exitInfo = (ApplicationExitInfo) argument;
                s0_2.a(media, exitInfo);
                return;
            }
            case 9: {
                Context context = (Context) target;
                w0_2$c media = (w0_2$c) argument;
                w0_2$c.a(context, media);
                return;
            }
            default: {
                com.ironsource.sdk.controller.v_2 controller = (com.ironsource.sdk.controller.v_2) target;
                String message = (String) argument;
                // The result is built from the message and controller.r(), and that result is what
                // controller.T receives.
                String result = new com.ironsource.sdk.controller.m_2.b_2(message, controller.r()).a();
                controller.T.a(result);
                return;
            }
        }
    }
}
