/*
 * Loads an AdMob native ad for one named screen or dialog and shows it inside that screen's
 * container. showNativeAd checks a local on/off preference, the activity's state and a per-key
 * remote flag, then inflates a matching layout and starts the shimmer placeholder. It then builds
 * an AdLoader whose NativeAdLoadedHandler fills and inserts the ad, and whose NativeAdListener
 * fades the placeholder out. The newest AdLoader is kept in a field that the loaded handler reads
 * to decide whether the shimmer keeps running. A single instance is reached through
 * Companion.getInstance, and hideShimmerLayout is shared by both callbacks.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.valledex.daltavia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.binding.AdNativeAdmobIntroMediumBotBinding;
import ads.binding.AdNativeAdmobLanguageMediumBotBinding;
import ads.binding.AdNativeAdmobMediumBotBinding;
import ads.binding.AdNativeAdmobPermissionMediumBotBinding;
import ads.binding.NativeAdMediumBinding;
import ads.binding.NativeAdSmallBinding;
import config.RemoteConfigManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Analytics {
    private static final String TAG = Analytics.class.getSimpleName();

    /**
     * Set by every showNativeAd call that gets as far as a request, just before loadAd.
     * NativeAdLoadedHandler reads isLoading on it. Because the instance is shared, a later call
     * replaces the loader that an earlier handler will then check.
     */
    public AdLoader adLoader;

    /**
     * Plays the hide animation on the placeholder and relies on HideAnimationListener to set it
     * GONE when the animation ends, so the view fades before it leaves the layout. A null layout
     * is ignored and nothing is animated.
     */
    public static void hideShimmerLayout(Activity activity, ShimmerFrameLayout shimmerLayout) {
        if (shimmerLayout != null) {
            Animation hideAnimation =
                AnimationUtils.loadAnimation(activity, R.anim.anim_hide_ads_holder);
            hideAnimation.setAnimationListener(new HideAnimationListener(shimmerLayout));
            shimmerLayout.startAnimation(hideAnimation);
        }
    }

    /**
     * The key is either a screen name or a flag name; each is mapped below to a layout, a remote
     * flag and an ad unit. Passing null for view makes the method look up the ad and shimmer
     * containers in the activity's own layout instead of inside view.
     */
    public final void showNativeAd(
        Activity activity,
        FrameLayout view,
        String key
    ) {
        // Local master switch: a missing preference counts as enabled, so ads show until false is
        // stored under is_enable_ads in the Ads_Open preferences.
        if (!activity.getSharedPreferences("Ads_Open", Activity.MODE_PRIVATE)
                .getBoolean("is_enable_ads", true)
        ) {
            return;
        }
        // Stops before inflating or requesting when the activity is already finishing or
        // destroyed, since the inflated views and the loader would be tied to that activity.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Pick the layout for the screen, if its remote switch is on
        ViewBinding binding;
        // Each case returns early when its remote boolean is false. Several keys share a layout,
        // and screen_ringtone and screen_contact_ringtone both read is_show_native_ringtone, so
        // that one flag switches both screens.
        switch (key) {
            case "is_show_native_mix":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_mix")
                ) {
                    return;
                }
                binding = NativeAdMediumBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_alarm":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_alarm")
                ) {
                    return;
                }
                binding = NativeAdSmallBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_audio":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_audio")
                ) {
                    return;
                }
                binding = NativeAdMediumBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_intro": {
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_intro")
                ) {
                    return;
                }
                // The layout is inflated with no parent and checked for six child views before it
                // is wrapped. missingId always holds the next ID to test, so when a check fails it
                // already names the absent view. For example, with imgIcon and mediaView present
                // but tvAds absent, the chain stops with missingId set to tvAds.
                View adLayout = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_admob_intro_medium_bot, null, false);
                int missingId = R.id.imgIcon;
                if (ViewBindings.findChildViewById(adLayout, R.id.imgIcon) != null) {
                    missingId = R.id.mediaView;
                    if (ViewBindings.findChildViewById(adLayout, R.id.mediaView) != null) {
                        missingId = R.id.tvAds;
                        if (ViewBindings.findChildViewById(adLayout, R.id.tvAds) != null) {
                            missingId = R.id.tvMessageAds;
                            if (ViewBindings.findChildViewById(adLayout, R.id.tvMessageAds) != null) {
                                missingId = R.id.tvOpenAds;
                                if (ViewBindings.findChildViewById(adLayout, R.id.tvOpenAds) != null) {
                                    missingId = R.id.tvTitleAds;
                                    if (ViewBindings.findChildViewById(adLayout, R.id.tvTitleAds) != null) {
                                        // Only when all six children exist is the root cast to
                                        // NativeAdView and wrapped; break then leaves the switch
                                        // with binding set.
                                        binding = new AdNativeAdmobIntroMediumBotBinding((NativeAdView) adLayout);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check failed. The message carries the full resource name of
                // the first missing ID in the order imgIcon, mediaView, tvAds, tvMessageAds,
                // tvOpenAds, tvTitleAds, in the form package:id/tvAds.
                String resourceName = adLayout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case "dialog_exit_app": {
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_exit_dialog")
                ) {
                    return;
                }
                // Same six checks as the intro case, written as nested else branches: each else
                // records the view whose check failed, and falling out of the innermost if records
                // tvTitleAds.
                View adLayout = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_admob_medium_bot, null, false);
                int missingId;
                if (ViewBindings.findChildViewById(adLayout, R.id.imgIcon) != null) {
                    if (ViewBindings.findChildViewById(adLayout, R.id.mediaView) != null) {
                        if (ViewBindings.findChildViewById(adLayout, R.id.tvAds) != null) {
                            if (ViewBindings.findChildViewById(adLayout, R.id.tvMessageAds) != null) {
                                if (ViewBindings.findChildViewById(adLayout, R.id.tvOpenAds) != null) {
                                    if (ViewBindings.findChildViewById(adLayout, R.id.tvTitleAds) != null) {
                                        binding = new AdNativeAdmobMediumBotBinding((NativeAdView) adLayout);
                                        break;
                                    }
                                    missingId = R.id.tvTitleAds;
                                } else {
                                    missingId = R.id.tvOpenAds;
                                }
                            } else {
                                missingId = R.id.tvMessageAds;
                            }
                        } else {
                            missingId = R.id.tvAds;
                        }
                    } else {
                        missingId = R.id.mediaView;
                    }
                } else {
                    missingId = R.id.imgIcon;
                }
                String resourceName = adLayout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case "screen_home":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_home")
                ) {
                    return;
                }
                binding = NativeAdSmallBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_audio_saved":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_audio_saved")
                ) {
                    return;
                }
                binding = NativeAdMediumBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_contact_ringtone":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_ringtone")
                ) {
                    return;
                }
                binding = NativeAdSmallBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_permission": {
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_permission")
                ) {
                    return;
                }
                // Same required-view checks as the exit dialog; only the layout and the wrapping
                // binding class differ.
                View adLayout = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_admob_permission_medium_bot, null, false);
                int missingId;
                if (ViewBindings.findChildViewById(adLayout, R.id.imgIcon) != null) {
                    if (ViewBindings.findChildViewById(adLayout, R.id.mediaView) != null) {
                        if (ViewBindings.findChildViewById(adLayout, R.id.tvAds) != null) {
                            if (ViewBindings.findChildViewById(adLayout, R.id.tvMessageAds) != null) {
                                if (ViewBindings.findChildViewById(adLayout, R.id.tvOpenAds) != null) {
                                    if (ViewBindings.findChildViewById(adLayout, R.id.tvTitleAds) != null) {
                                        binding = new AdNativeAdmobPermissionMediumBotBinding((NativeAdView) adLayout);
                                        break;
                                    }
                                    missingId = R.id.tvTitleAds;
                                } else {
                                    missingId = R.id.tvOpenAds;
                                }
                            } else {
                                missingId = R.id.tvMessageAds;
                            }
                        } else {
                            missingId = R.id.tvAds;
                        }
                    } else {
                        missingId = R.id.mediaView;
                    }
                } else {
                    missingId = R.id.imgIcon;
                }
                String resourceName = adLayout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case "is_show_native_merge":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_merge")
                ) {
                    return;
                }
                binding = NativeAdMediumBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_language": {
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_language")
                ) {
                    return;
                }
                // Same required-view checks again, for the language layout and its binding class.
                View adLayout = activity.getLayoutInflater()
                        .inflate(R.layout.ad_native_admob_language_medium_bot, null, false);
                int missingId;
                if (ViewBindings.findChildViewById(adLayout, R.id.imgIcon) != null) {
                    if (ViewBindings.findChildViewById(adLayout, R.id.mediaView) != null) {
                        if (ViewBindings.findChildViewById(adLayout, R.id.tvAds) != null) {
                            if (ViewBindings.findChildViewById(adLayout, R.id.tvMessageAds) != null) {
                                if (ViewBindings.findChildViewById(adLayout, R.id.tvOpenAds) != null) {
                                    if (ViewBindings.findChildViewById(adLayout, R.id.tvTitleAds) != null) {
                                        binding = new AdNativeAdmobLanguageMediumBotBinding((NativeAdView) adLayout);
                                        break;
                                    }
                                    missingId = R.id.tvTitleAds;
                                } else {
                                    missingId = R.id.tvOpenAds;
                                }
                            } else {
                                missingId = R.id.tvMessageAds;
                            }
                        } else {
                            missingId = R.id.tvAds;
                        }
                    } else {
                        missingId = R.id.mediaView;
                    }
                } else {
                    missingId = R.id.imgIcon;
                }
                String resourceName = adLayout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case "screen_ringtone":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_ringtone")
                ) {
                    return;
                }
                binding = NativeAdSmallBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_notification":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_notify")
                ) {
                    return;
                }
                binding = NativeAdSmallBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_assign_contact":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_contact")
                ) {
                    return;
                }
                binding = NativeAdMediumBinding.inflate(activity.getLayoutInflater());
                break;
            case "is_show_native_trim":
                if (!RemoteConfigManager
                        .getInstance()
                        .getBoolean("is_show_native_trim")
                ) {
                    return;
                }
                binding = NativeAdMediumBinding.inflate(activity.getLayoutInflater());
                break;
            // Unknown keys return here, before anything is inflated, shown or requested.
            default:
                return;
        }

        // cardView is the whole inflated layout that is later put into the container. adView is
        // the NativeAdView found inside it by unifiedAdView, and its asset views are what the
        // loaded handler fills.
        View cardView = binding.getRoot();

        NativeAdView adView = (NativeAdView) cardView.findViewById(R.id.unifiedAdView);

        // With a host view, both lookups stay inside it, so the container and the shimmer are
        // found there rather than in the activity's layout.
        FrameLayout frameLayout;
        if (view == null) {
            frameLayout = (FrameLayout) activity.findViewById(R.id.native_ad_container);
        } else {
            frameLayout = (FrameLayout) view.findViewById(R.id.native_ad_container);
        }

        ShimmerFrameLayout shimmerFrameLayout;
        if (view == null) {
            shimmerFrameLayout = (ShimmerFrameLayout) activity.findViewById(R.id.shimmer_container);
        } else {
            shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_container);
        }

        // The placeholder is shown and started before the request so it covers the wait. The
        // listener, and the loaded handler when loading has finished, later fade it out and stop
        // it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        String adUnitId;
        // Maps the key to an ad unit ID string resource. Every key accepted by the first switch
        // has an entry here, so its default branch is not reached for them. A new key needs a case
        // in both switches.
        switch (key) {
            case "is_show_native_mix":
                adUnitId = activity.getString(R.string.id_admob_native_screen_mix);
                break;
            case "screen_alarm":
                adUnitId = activity.getString(R.string.id_admob_native_screen_alarm);
                break;
            case "screen_audio":
                adUnitId = activity.getString(R.string.id_admob_native_screen_audio);
                break;
            case "screen_intro":
                adUnitId = activity.getString(R.string.id_admob_native_intro);
                break;
            case "dialog_exit_app":
                adUnitId = activity.getString(R.string.id_admob_native_exit_app);
                break;
            case "screen_select_audio":
                adUnitId = activity.getString(R.string.id_admob_snative_creen_select_audio);
                break;
            case "screen_select_video":
                adUnitId = activity.getString(R.string.id_admob_native_screen_select_video);
                break;
            case "screen_home":
                adUnitId = activity.getString(R.string.id_admob_native_home);
                break;
            case "screen_audio_saved":
                adUnitId = activity.getString(R.string.id_admob_native_screen_audio_saved);
                break;
            case "screen_contact_ringtone":
                adUnitId = activity.getString(R.string.id_admob_native_screen_contact_ringtone);
                break;
            case "screen_permission":
                adUnitId = activity.getString(R.string.id_admob_native_permission);
                break;
            case "screen_chose_audio":
                adUnitId = activity.getString(R.string.id_admob_native_screen_chose_audio);
                break;
            case "screen_outputs":
                adUnitId = activity.getString(R.string.id_admob_native_screen_outputs);
                break;
            case "is_show_native_merge":
                adUnitId = activity.getString(R.string.id_admob_native_screen_merge);
                break;
            case "screen_language":
                adUnitId = activity.getString(R.string.id_admob_native_language);
                break;
            case "screen_change_cover":
                adUnitId = activity.getString(R.string.id_admob_native_screen_change_cover);
                break;
            case "screen_ringtone":
                adUnitId = activity.getString(R.string.id_admob_native_screen_ringtone);
                break;
            case "screen_notification":
                adUnitId = activity.getString(R.string.id_admob_native_screen_notification);
                break;
            case "screen_assign_contact":
                adUnitId = activity.getString(R.string.id_admob_native_screen_assign_contact);
                break;
            case "is_show_native_trim":
                adUnitId = activity.getString(R.string.id_admob_native_screen_trim);
                break;
            default:
                return;
        }

        // The loader hands a loaded ad to NativeAdLoadedHandler and load outcomes to
        // NativeAdListener. Both get this instance and the views found above, and the video
        // options are left at their defaults.
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
            .forNativeAd(new NativeAdLoadedHandler(this, activity, adView, frameLayout, cardView, shimmerFrameLayout))
            .withAdListener(new NativeAdListener(this, activity, shimmerFrameLayout))
            .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
            .build();
        // Stored before loadAd so that the handler's isLoading check sees the loader that produced
        // its ad, unless another call has replaced it in the meantime.
        adLoader = loader;

        // Starts the request with a default AdRequest; the results arrive through the two
        // callbacks set above.
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the remote long permission_case_type unchanged, for callers to branch on.
     */
    public static long getPermissionCaseType() {
        return RemoteConfigManager.getInstance().getLong("permission_case_type");
    }

    /**
     * getInstance returns the instance held by Holder.
     */
    public static final class Companion {
        public static Analytics getInstance() {
            return Holder.INSTANCE;
        }
    }

    /**
     * The JVM initializes Holder the first time INSTANCE is read, so the instance is created
     * lazily, once, and without explicit locking.
     */
    public static final class Holder {
        public static final Analytics INSTANCE = new Analytics();
    }
}
