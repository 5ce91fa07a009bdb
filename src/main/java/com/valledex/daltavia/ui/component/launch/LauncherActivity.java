/*
 * Runs the launch screen. It binds the splash views, darkens the status bar, plays three intro
 * animations, loads remote config defaults from an XML resource, starts a fetch, and then asks for
 * ad consent. The nested ConsentResultHandler does the rest: it calls AdManager initialize when
 * ads are allowed, schedules the move to HomeActivity after a delay, and starts a billing
 * connection. The hasNavigated flag is shared between onCreate and that handler, so the Home
 * navigation is scheduled at most once per instance. An instance that is not its task's root
 * finishes before the ad, animation, config and consent steps.
 */
package com.valledex.daltavia.ui.component.launch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.g0_2;
import androidx.recyclerview.widget.g;

import app.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.l0_2;
import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.databinding.ActivityLauncherBinding;


import ads.nativead.AdManager;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBindings;

import app.launch.SlideLeftListener;
import app.launch.SlideRightListener;
import app.launch.BillingSetupListener;
import app.launch.SplashAnimationListener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util.PreferencesStore;

import kotlin.Unit;
import androidx.core.view.WindowInsetsControllerCompat;
import app.tasks.ArgsTask;
import app.listeners.ListenerDispatcher;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class LauncherActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0x0;

    /**
     * Becomes true when the Home navigation is scheduled and is never reset, so later handler
     * calls skip scheduling another one.
     */
    public boolean hasNavigated;

    /**
     * Assigned in initBinding; onCreate reads its views, so it must be set by then.
     */
    public ActivityLauncherBinding binding;


    @Override
    public final void logNothing() {
    }

    @Override
    public final void setupContinueClick() {
    }

    /**
     * Inflates the layout and looks up each required child in turn. The binding is built only when
     * all eight children are found.
     */
    @Override
    public final void initBinding() {
        // Inflated with no parent; the root is set as the content view further down.
        View view = this.getLayoutInflater().inflate(R.layout.activity_launcher, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one that is missing.
        int id = R.id.ivAnimaChangeColor;
        ImageView ivAnimaChangeColor = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAnimaChangeColor);
        if (ivAnimaChangeColor != null) {
            id = R.id.ivFirstAppName;
            ImageView ivFirstAppName = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFirstAppName);
            if (ivFirstAppName != null) {
                id = R.id.ivLastAppName;
                ImageView ivLastAppName = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLastAppName);
                if (ivLastAppName != null) {
                    id = R.id.ivLogo;
                    ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                    if (ivLogo != null) {
                        id = R.id.laPermission;
                        LottieAnimationView laPermission = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.laPermission);
                        if (laPermission != null) {
                            id = R.id.tvBot;
                            TextView tvBot = (TextView) ViewBindings.findChildViewById(view, R.id.tvBot);
                            if (tvBot != null) {
                                id = R.id.view;
                                View viewInstance = ViewBindings.findChildViewById(view, R.id.view);
                                if (viewInstance != null) {
                                    id = R.id.viewCenterVertical;
                                    View viewCenterVertical = ViewBindings.findChildViewById(view, R.id.viewCenterVertical);
                                    if (viewCenterVertical != null) {
                                        // The root of activity_launcher must be a
                                        // ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        ConstraintLayout linearLayout_ = (ConstraintLayout) view;
                                        this.binding = new ActivityLauncherBinding(linearLayout_, ivAnimaChangeColor, ivFirstAppName, ivLastAppName, ivLogo, viewInstance, viewCenterVertical);
                                        this.setContentView(linearLayout_);
                                        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
                                        g0_2.g(sharedPreferences, "show_rate_app", false);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Drawing system bar backgrounds and clearing translucent status are both needed for
        // setStatusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // Setting light status bars to false selects light icons, which stay readable on the black
        // bar.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);

        // When another activity already roots this task, the launcher closes at once and skips all
        // remaining setup and navigation.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        AdManager.Holder.INSTANCE.initialize(application);

        // One shared mutable reference is reused for all three animations. After the last
        // assignment it holds the logo animation, which SplashAnimationListener receives along
        // with the activity.
        Ref.ObjectRef animationRef = new Ref.ObjectRef<>();
        Animation anim_textview_first_app_name = AnimationUtils.loadAnimation(this, R.anim.anim_textview_first_app_name);
        animationRef.element = anim_textview_first_app_name;
        this.binding.ivFirstAppName.startAnimation(anim_textview_first_app_name);
        ((Animation) animationRef.element).setAnimationListener(new SlideLeftListener(this));

        Animation anim_textview_last_app_name = AnimationUtils.loadAnimation(this, R.anim.anim_textview_last_app_name);
        animationRef.element = anim_textview_last_app_name;
        this.binding.titleImage.startAnimation(anim_textview_last_app_name);
        ((Animation) animationRef.element).setAnimationListener(new SlideRightListener(this));

        Animation anim_imageview_logo_app = AnimationUtils.loadAnimation(this, R.anim.anim_imageview_logo_app);
        animationRef.element = anim_imageview_logo_app;
        this.binding.logoView.startAnimation(anim_imageview_logo_app);
        ((Animation) animationRef.element).setAnimationListener(new SplashAnimationListener(this, animationRef));

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval means earlier fetched values are never treated as fresh
        // enough to skip the server request.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();

        remoteConfig.setConfigSettingsAsync(settings);

        Context context = getApplicationContext();
        // Collects key to value pairs read from the remote_config_defaults XML resource.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        try {
            Resources resources = context.getResources();
            // Missing resources are only logged, and the defaults map stays empty.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                String warn = null;
                String paramName = null;
                String paramValue = null;
                // Event types follow XmlPullParser: 1 is END_DOCUMENT and ends the loop, 2 is
                // START_TAG and records the tag name in warn, 3 is END_TAG and closes it, and 4 is
                // TEXT and is stored only inside a tag.
                for (int type = xml.getEventType(); type != 1; type = xml.next()) {
                    if (type == 2) {
                        warn = xml.getName();
                    } else if (type == 3) {
                        // Example: an entry element holding key text a and value text b sets
                        // paramName to a and paramValue to b from the TEXT events. This END_TAG of
                        // entry then puts a mapped to b into the map.
                        if (xml.getName().equals("entry")) {
                            // An entry missing either text is skipped with a warning rather than
                            // added with a null.
                            if (paramName == null || paramValue == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                hashMap.put(paramName, paramValue);
                            }
                            // Both are cleared after every entry, so a half-filled entry cannot
                            // lend its key or value to the next one.
                            paramName = paramValue = null;
                        }
                        // Clearing the tag name on every end tag keeps whitespace text between
                        // sibling elements from being read as key or value text.
                        warn = null;
                    } else if (type == 4 && warn != null) {
                        int tagIndex = -1;
                        // The switch matches the tag name by hashCode and then confirms it with
                        // equals. The result is 0 for key, 1 for value and -1 for any other tag.
                        switch (warn.hashCode()) {
                            case 106079:
                                if (warn.equals("key")) {
                                    tagIndex = 0;
                                }
                                break;
                            case 111972721:
                                if (warn.equals("value")) {
                                    tagIndex = 1;
                                }
                                break;
                        }
                        switch (tagIndex) {
                            case 0:
                                paramName = xml.getText();
                                break;
                            case 1:
                                paramValue = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse or read errors are logged, and whatever entries were collected before the
            // error are still set as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Defaults count as never fetched until a fetch is activated.
        remoteConfig.setDefaultsAsync(hashMap);

        // The completion listener is registered against this activity, so the Tasks API drops it
        // when the activity stops.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new g());

        // Receives the delay before opening the home screen and whether ads may be requested.
        final class ConsentResultHandler extends Lambda implements Function2 {
            /**
             * Arity 2: invoke takes the delay in milliseconds and the can-request-ads flag.
             */
            ConsentResultHandler() {
                super(2);
            }

            @Override
            public final Object invoke(Object delay, Object canRequestAds) {
                // The arguments arrive untyped. The delay must be a Number and the flag a non-null
                // Boolean, or the cast and the unboxing throw.
                long delayMillis = ((Number) delay).longValue();
                boolean adsAllowed = (Boolean) canRequestAds;
                LauncherActivity activity = LauncherActivity.this;
                // AdManager is initialized here, in addition to the call earlier in onCreate, but
                // only when ads are allowed.
                if (adsAllowed) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "application");
                    AdManager.Holder.INSTANCE.initialize(application);
                }
                // Only the first call schedules navigation; later calls skip straight to the
                // billing setup.
                if (!activity.hasNavigated) {
                    activity.hasNavigated = true;
                    Ref.ObjectRef intentRef = new Ref.ObjectRef<>();
                    intentRef.element = new Intent(activity, HomeActivity.class);
                    // new Handler uses the calling thread's looper. The task, built from the
                    // activity and the HomeActivity intent, runs after delayMillis, for example
                    // 5000 ms from the direct call below.
                    new Handler().postDelayed(new ArgsTask(6, activity, intentRef), delayMillis);
                }
                l0_2 resultListener = new l0_2(4);
                // A new billing client is built and connected on every call, whether or not
                // navigation was just scheduled. BillingSetupListener receives both the client and
                // the activity.
                BillingClient checker = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(resultListener).build();
                checker.startConnection(new BillingSetupListener(checker, activity, activity));
                return Unit.INSTANCE;
            }
        }
        ConsentResultHandler consentHandler = new ConsentResultHandler();
        // Consent is requested only while no navigation has been scheduled.
        if (!hasNavigated) {
            ConsentDebugSettings consentDebyugSettings = (new ConsentDebugSettings.Builder(this)).setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA).addTestDeviceHashedId("D14EE296891259ECE54774AD44E93723").addTestDeviceHashedId("5F7B3924CDDCE2608392CC5FA5A50429").addTestDeviceHashedId("E292190A187A226BE7FB9F9F712E844C").addTestDeviceHashedId("F791D25E0252284496855D5640C1DB8D").build();
            // Requests are sent as not tagged for users under the age of consent.
            ConsentRequestParameters consentRequestParams = (new ConsentRequestParameters.Builder()).setTagForUnderAgeOfConsent(false).build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(activity)");

            // The update's success and failure listeners are both built around consentHandler.
            consentInformation.requestConsentInfoUpdate(this, consentRequestParams,
                    new com.applovin.impl.mediation.debugger.ui.a.l_2(this, consentInformation, consentHandler),
                    new ListenerDispatcher(consentHandler, 6));
            // canRequestAds reflects consent stored from an earlier session, so a returning user
            // with consent does not wait for the update to finish. The handler runs here with a
            // 5000 ms delay and ads allowed.
            if (consentInformation.canRequestAds()) {
                consentHandler.invoke(5000L, true);
            }
        }
    }
}
