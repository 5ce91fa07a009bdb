/*
 * Runs the two-page intro. The layout binding is built lazily and checked view by view. onCreate
 * styles the status bar, writes a flag to shared preferences, fills a ViewPager2 with both pages,
 * links the dots indicator and wires the Next button. The Next action reads currentPage to choose
 * between moving the pager forward and leaving. When leaving, it writes a second preference flag
 * and gives an Intent for WelcomeActivity to an IntroAdListener, which goes to the interstitial ad
 * call. Native ads are requested under the screen name screen_intro.
 */
package com.valledex.daltavia.ui.component.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.welcome.WelcomeActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.core.content.ContextCompat;

import app.databinding.ActivityIntroBinding;

import app.util.ViewUtils;


import app.intro.IntroAdListener;
import app.intro.IntroPageCallback;
import app.intro.IntroPagerAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.nativead.AdManager;
import ads.nativead.Analytics;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.LazyKt;

public final class IntroActivity extends BaseActivity {
    /**
     * Page index read by the Next action; it starts at 0. At 1, the last of the two pages, Next
     * leaves the intro; at any other value it moves the pager one page forward.
     */
    public int currentPage;
    /**
     * Holds the ActivityIntroBinding. It is inflated on the first getBinding call, and later calls
     * return that same instance.
     */
    public final Lazy binding;

    public IntroActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                View rootView = IntroActivity.this.getLayoutInflater().inflate(R.layout.activity_intro, null, false);
                // id always holds the view being checked, so the exception at the end names the
                // first required view that is missing. For example, if tvNext is absent, the
                // message carries the tvNext resource name.
                int id = R.id.dotsIndicator;
                DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, R.id.dotsIndicator);
                if (dotsIndicator != null) {
                    id = R.id.flFixRtl;
                    FrameLayout flFixRtl = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flFixRtl);
                    if (flFixRtl != null) {
                        id = R.id.ivBackground;
                        // The background image is only checked for presence; the binding does not
                        // keep it.
                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBackground) != null) {
                            id = R.id.nativeAds;
                            View nativeAds = ViewBindings.findChildViewById(rootView, R.id.nativeAds);
                            if (nativeAds != null) {
                                // The native-ad container must exist inside nativeAds itself. If
                                // it is absent, the error is raised here with the container's own
                                // name rather than through id.
                                if ((FrameLayout) ViewBindings.findChildViewById(nativeAds, R.id.native_ad_container) == null) {
                                    String resourceName = nativeAds.getResources().getResourceName(R.id.native_ad_container);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                FrameLayout nativeAdsLayout = (FrameLayout) nativeAds;
                                id = R.id.tvNext;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
                                if (textView != null) {
                                    id = R.id.vpIntro;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vpIntro);
                                    if (viewPager2 != null) {
                                        // Reached only when every required view exists; the root
                                        // is cast to ConstraintLayout for the binding.
                                        return new ActivityIntroBinding((ConstraintLayout) rootView, dotsIndicator, flFixRtl, textView, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
    }

    /**
     * The first call inflates the layout through BindingInflater. Later calls return the same
     * binding, so onCreate and the Next action work on one view tree.
     */
    public final ActivityIntroBinding getBinding() {
        return (ActivityIntroBinding) this.binding.getValue();
    }

    @Override // app.base.BaseActivity
    public final void initBinding() {
        setContentView(getBinding().rootView);
    }

    @Override // app.base.BaseActivity
    public final void logNothing() {
        // Prints the text null to standard output and does nothing else.
        System.out.print((Object) null);
    }

    @Override // app.base.BaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are changed before the status bar is coloured charcoal.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.charcoal));
        Window insetsWindow = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // Light status-bar appearance is turned off, so the icons are drawn light against the dark
        // bar.
        new WindowInsetsControllerCompat(insetsWindow, decorView).setAppearanceLightStatusBars(false);
        // Mode 0 opens the private app_shared_preference file. The value is a Boolean, so of the
        // three branches only putBoolean runs, storing true under key_show_intro.
        SharedPreferences sharedPreferences = getSharedPreferences("app_shared_preference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        Boolean bool = Boolean.TRUE;
        Intrinsics.checkNotNullParameter(bool, "data");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ((Object) bool instanceof String) {
            editor.putString("key_show_intro", (String) (Object) bool);
        } else if ((Object) bool instanceof Integer) {
            editor.putInt("key_show_intro", ((Number) (Object) bool).intValue());
        } else {
            editor.putBoolean("key_show_intro", true);
        }
        // apply queues the write without waiting for it, so onCreate is not held up by disk.
        editor.apply();
        ViewPager2 viewPager = getBinding().viewpagerIntro;
        // Four parallel lists with two entries each: images, two string lists and backgrounds.
        // Entry i of every list describes page i, so all four must keep the same length and order.
        viewPager.setAdapter(new IntroPagerAdapter(CollectionsKt.arrayListOf(new Integer[]{R.drawable.img_intro1, R.drawable.img_intro2}), CollectionsKt.arrayListOf(new String[]{getString(R.string.trim_audio_precisely), getString(R.string.use_multi_track)}), CollectionsKt.arrayListOf(new String[]{getString(R.string.trim_audio), getString(R.string.mix_audio)}), CollectionsKt.arrayListOf(new Integer[]{R.drawable.bg_intro1, R.drawable.bg_intro2})));
        IntroPageCallback introPageCallback = new IntroPageCallback(this);
        viewPager.registerOnPageChangeCallback(introPageCallback);
        DotsIndicator dotsIndicator = getBinding().indicator;
        ViewPager2 viewPager2 = getBinding().viewpagerIntro;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.vpIntro");
        dotsIndicator.getClass();
        // Attaching to the same pager that holds the adapter makes the dots follow its pages.
        dotsIndicator.attachTo(viewPager2);
        // This runs after the binding exists, because the click action reads views from it.
        setupContinueClick();
        Analytics.Holder.INSTANCE.showNativeAd(this, null, "screen_intro");
    }

    @Override // app.base.BaseActivity
    public final void setupContinueClick() {
        // The binding field tvTitle holds the view that BindingInflater looked up as R.id.tvNext.
        TextView tvNext = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvNext, "binding.tvNext");
        final class NextClickAction extends Lambda implements Function0 {
            NextClickAction() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                IntroActivity activity = IntroActivity.this;
                // For example, on page 0 Next sets the pager to item 1; on page 1 it falls through
                // to leaving the intro.
                if (activity.currentPage != 1) {
                    activity.getBinding().viewpagerIntro.setCurrentItem(activity.currentPage + 1);
                    return Unit.INSTANCE;
                }
                // Stores true under show_intro, which is a separate key from key_show_intro
                // written in onCreate.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("app_shared_preference", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
                Boolean bool = Boolean.TRUE;
                Intrinsics.checkNotNullParameter(bool, "data");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if ((Object) bool instanceof String) {
                    editor.putString("show_intro", (String) (Object) bool);
                } else if ((Object) bool instanceof Integer) {
                    editor.putInt("show_intro", ((Number) (Object) bool).intValue());
                } else {
                    editor.putBoolean("show_intro", true);
                }
                editor.apply();
                Intent intent = new Intent(activity, WelcomeActivity.class);
                String tag = AdManager.TAG;
                // The Intent is not started here; it goes, together with the activity, into the
                // IntroAdListener that the interstitial call receives.
                AdManager.Holder.INSTANCE.showInterstitial(activity, new IntroAdListener(intent, activity));
                return Unit.INSTANCE;
            }
        }
        // The Next view runs NextClickAction through ViewUtils.setThrottledClickListener rather
        // than a plain listener.
        ViewUtils.setThrottledClickListener(tvNext, new NextClickAction());
    }
}
