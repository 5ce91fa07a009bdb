/*
 * Builds the settings screen. onCreateView inflates the layout, checks that every required child
 * view exists and keeps the ones it uses in a ResultDialogBinding. onViewCreated then fills the
 * labels for stored quality, output folder and version, and hides upgrade-related views for
 * premium users. Three local Function0 classes handle taps: one opens a web page, one opens a
 * dialog for choosing the quality, and one starts PremiumActivity. The binding field carries the
 * views from the first callback to the second, and PreferencesStore supplies the saved values.
 */
package app.home.actions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.RadioGroupDialogBinding;
import app.databinding.ResultDialogBinding;
import app.util.PreferencesStore;
import app.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.premium.CustomGradientBorderTextView;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import home.PlayerViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import util.ArrayUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class SettingsFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Set in onCreateView and read repeatedly in onViewCreated. Each read checks it for null and
     * throws UninitializedPropertyAccessException naming "binding" if onCreateView has not
     * completed.
     */
    public ResultDialogBinding binding;

    public SettingsFragment() {
        // Declares an activity-scoped PlayerViewModel: the three getters give createViewModelLazy
        // the activity's ViewModelStore, default creation extras and default factory. Any instance
        // obtained through it therefore lives in the activity's store. Being lazy, nothing is
        // looked up at construction, when no activity is attached yet.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreGetter(this), new CreationExtrasGetter(this), new ViewModelFactoryGetter(this));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout parameters resolve
        // against it.
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // i always holds the id of the view being checked, so the exception thrown at the end can
        // name exactly the view that was missing.
        int i = R.id.ivAppGuess;
        // The checks run in a fixed order, and the first missing view stops the chain and drops to
        // the throw. Views checked only for presence, like this one, are required by the layout
        // but not kept in the binding.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAppGuess)) != null) {
            i = R.id.ivBgOptionGuess;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgOptionGuess)) != null) {
                i = R.id.ivBgOptionOutput;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgOptionOutput)) != null) {
                    i = R.id.ivBgOptionOutputFormat;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgOptionOutputFormat)) != null) {
                        i = R.id.ivBgOptionQuality;
                        // From here, views the screen later touches are held in locals for the
                        // binding; ivBgOptionQuality later receives the tap that opens the quality
                        // dialog.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgOptionQuality);
                        if (imageView != null) {
                            i = R.id.ivBgPrivacy;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgPrivacy);
                            if (imageView2 != null) {
                                i = R.id.ivBgPro;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgPro);
                                if (imageView3 != null) {
                                    i = R.id.ivBgVersion;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBgVersion)) != null) {
                                        i = R.id.ivGgUpgrade;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivGgUpgrade);
                                        if (imageView4 != null) {
                                            i = R.id.laPermission;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.laPermission);
                                            if (lottieAnimationView != null) {
                                                i = R.id.tvAbout;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvAbout)) != null) {
                                                    i = R.id.tvCurrentOutput;
                                                    // tvCurrentOutput receives the folder path, and
                                                    // tvCurrentQuality below receives the quality label,
                                                    // in onViewCreated.
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentOutput);
                                                    if (textView != null) {
                                                        i = R.id.tvCurrentOutputFormat;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentOutputFormat)) != null) {
                                                            i = R.id.tvCurrentQuality;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentQuality);
                                                            if (textView2 != null) {
                                                                i = R.id.tvDetailGuess;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvDetailGuess)) != null) {
                                                                    i = R.id.tvGeneral;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvGeneral)) != null) {
                                                                        i = R.id.tvGuess;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvGuess)) != null) {
                                                                            i = R.id.tvOutput;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvOutput)) != null) {
                                                                                i = R.id.tvOutputFormat;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvOutputFormat)) != null) {
                                                                                    i = R.id.tvPrivacy;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPrivacy)) != null) {
                                                                                        i = R.id.tvQuality;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvQuality)) != null) {
                                                                                            i = R.id.tvRemoveAds;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRemoveAds);
                                                                                            if (textView3 != null) {
                                                                                                i = R.id.tvTitleGuess;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitleGuess)) != null) {
                                                                                                    i = R.id.tvTitleUpgrade;
                                                                                                    // Cast to the custom type, so a plain TextView with
                                                                                                    // this id throws ClassCastException instead of being
                                                                                                    // reported as missing.
                                                                                                    CustomGradientBorderTextView customGradientBorderTextView = (CustomGradientBorderTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitleUpgrade);
                                                                                                    if (customGradientBorderTextView != null) {
                                                                                                        i = R.id.tvUnlock;
                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUnlock);
                                                                                                        if (textView4 != null) {
                                                                                                            i = R.id.tvUpgrade;
                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgrade);
                                                                                                            if (textView5 != null) {
                                                                                                                i = R.id.tvVersion;
                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVersion);
                                                                                                                if (textView6 != null) {
                                                                                                                    // The layout root must be a ScrollView; any other
                                                                                                                    // root type makes this cast throw
                                                                                                                    // ClassCastException.
                                                                                                                    ScrollView root = (ScrollView) inflate;
                                                                                                                    // The root and twelve kept views are passed
                                                                                                                    // positionally, in lookup order. The constructor's
                                                                                                                    // parameter order must match, because swapping two
                                                                                                                    // views of the same type would compile and bind the
                                                                                                                    // wrong widget.
                                                                                                                    this.binding = new ResultDialogBinding(root, imageView, imageView2, imageView3, imageView4, lottieAnimationView, textView, textView2, textView3, customGradientBorderTextView, textView4, textView5, textView6);
                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                                    return root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName returns the full package:type/entry
        // name, so a missing tvVersion gives a message ending in ":id/tvVersion".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ResultDialogBinding binding = this.binding;
        // binding is null only if onCreateView did not complete;
        // throwUninitializedPropertyAccessException always throws, so execution never goes on with
        // a null binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ((RequestBuilder) Glide.with(this).load(R.drawable.bg_uprade_top_setting).transform(new CenterCrop(), new RoundedCorners(26))).into(binding.ivBgPro);
        // The stored quality, read with o_2.y(2) as default, indexes the array from
        // ArrayUtils.values(3). The chosen element goes through o_2.v, and getString uses the
        // result as a string resource id. The stored value must be a valid index, or this throws
        // ArrayIndexOutOfBoundsException.
        String string = getString(o_2.v(ArrayUtils.values(3)[PreferencesStore.getQualityOutput(o_2.y(2))]));
        // Kept in a local because the non-premium branch below may replace this text.
        TextView textView = binding.tvCurrentQuality;
        textView.setText(string);
        // Display only. The path is the DaltaVia folder under the public Music directory, and
        // nothing here creates or checks it.
        String absolutePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia").getAbsolutePath();
        binding.tvCurrentOutput.setText(absolutePath);
        // Joins the localized "version" string and the fixed "20"; if that string reads "Version",
        // the label is "Version: 20". The number is not taken from the package info.
        String format = String.format("%s: %s", getString(R.string.version), "20");
        binding.tvVersion.setText(format);
        // Premium users see no upgrade prompts: seven views are set to GONE (8), which removes
        // them from layout rather than leaving blank space. Each step re-reads the binding field
        // with its own null check.
        if (PreferencesStore.getBoolean("prefs_premium_key")) {
            ResultDialogBinding resultDialogBinding2 = this.binding;
            if (resultDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding2 = null;
            }
            TextView textView2 = resultDialogBinding2.tvUpgrade;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvUpgrade");
            textView2.setVisibility(8);
            ResultDialogBinding resultDialogBinding3 = this.binding;
            if (resultDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding3 = null;
            }
            TextView textView3 = resultDialogBinding3.tvUnlock;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvUnlock");
            textView3.setVisibility(8);
            ResultDialogBinding resultDialogBinding4 = this.binding;
            if (resultDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding4 = null;
            }
            TextView textView4 = resultDialogBinding4.tvRemoveAds;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvRemoveAds");
            textView4.setVisibility(8);
            ResultDialogBinding resultDialogBinding5 = this.binding;
            if (resultDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding5 = null;
            }
            ImageView imageView = resultDialogBinding5.ivBgPro;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBgPro");
            imageView.setVisibility(8);
            ResultDialogBinding resultDialogBinding6 = this.binding;
            if (resultDialogBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding6 = null;
            }
            CustomGradientBorderTextView customGradientBorderTextView = resultDialogBinding6.tvTitleUpgrade;
            Intrinsics.checkNotNullExpressionValue(customGradientBorderTextView, "binding.tvTitleUpgrade");
            customGradientBorderTextView.setVisibility(8);
            ResultDialogBinding resultDialogBinding7 = this.binding;
            if (resultDialogBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding7 = null;
            }
            LottieAnimationView lottieAnimationView = resultDialogBinding7.laPermission;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.laPermission");
            lottieAnimationView.setVisibility(8);
            ResultDialogBinding resultDialogBinding8 = this.binding;
            if (resultDialogBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultDialogBinding8 = null;
            }
            ImageView imageView2 = resultDialogBinding8.ivGgUpgrade;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivGgUpgrade");
            imageView2.setVisibility(8);
        } else if (PreferencesStore.getQualityOutput(o_2.y(2)) == o_2.y(1)) {
            // Non-premium users with the high quality stored see the default quality label
            textView.setText(getString(o_2.v(ArrayUtils.values(3)[o_2.y(2)])));
            PreferencesStore.getQualityOutput(o_2.y(2));
        }
        // The privacy row's background image becomes its tap target, after the same null check on
        // binding.
        ResultDialogBinding resultDialogBinding9 = this.binding;
        if (resultDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultDialogBinding9 = null;
        }
        ImageView imageView3 = resultDialogBinding9.ivBgPrivacy;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivBgPrivacy");
        // A local class capturing SettingsFragment.this; Fragment.startActivity throws
        // IllegalStateException if it runs after the fragment is detached.
        final class PrivacyLinkClickAction extends Lambda implements Function0 {
            PrivacyLinkClickAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // An implicit VIEW intent with an https Uri, so the system chooses an app
                // registered for web links; no result comes back to the fragment.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy"));
                SettingsFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Registered as a Function0 through ViewUtils.setThrottledClickListener, the same route
        // used for every tap target on this screen and in the quality dialog.
        ViewUtils.setThrottledClickListener(imageView3, new PrivacyLinkClickAction());
        ResultDialogBinding resultDialogBinding10 = this.binding;
        if (resultDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultDialogBinding10 = null;
        }
        ImageView imageView4 = resultDialogBinding10.ivBgOptionQuality;
        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivBgOptionQuality");
        // Each tap builds a fresh AlertDialog and layout, so nothing carries over between openings
        // except what PreferencesStore holds.
        final class QualityDialogAction extends Lambda implements Function0 {
            QualityDialogAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                int stable = SettingsFragment.$stable;
                SettingsFragment fragment = SettingsFragment.this;
                AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.RenameDialog).create();
                // Inflated without a parent because setView makes the dialog its parent; with a
                // null root, the XML root's layout_ attributes are not applied.
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_quality_setting, null, false);
                // The three radio buttons set i only on failure: rbGood is preset, and rbHigh and
                // rbLow are set in the else branches. The later views set i before each lookup, so
                // either way i names the first missing view.
                int i = R.id.rbGood;
                if (((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rbGood)) != null) {
                    if (((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rbHigh)) != null) {
                        if (((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rbLow)) != null) {
                            i = R.id.rgSet;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(dialogView, R.id.rgSet);
                            if (radioGroup != null) {
                                i = R.id.tvCancel;
                                TextView cancelView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvCancel);
                                if (cancelView != null) {
                                    i = R.id.tvSave;
                                    TextView saveView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvSave);
                                    if (saveView != null) {
                                        i = R.id.tvTitle;
                                        if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.tvTitle)) != null) {
                                            i = R.id.tvTitleHigh;
                                            TextView titleHighView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvTitleHigh);
                                            if (titleHighView != null) {
                                                ConstraintLayout layout = (ConstraintLayout) dialogView;
                                                // Holds the root, radio group, cancel and save
                                                // labels and tvTitleHigh, and is handed on to the
                                                // checked-change and save handlers.
                                                RadioGroupDialogBinding dialogBinding = new RadioGroupDialogBinding(layout, radioGroup, cancelView, saveView, titleHighView);
                                                dialog.setView(layout);
                                                dialog.show();
                                                // PreferencesStore must be initialized before this
                                                // dialog opens; otherwise the uninitialized-property
                                                // exception is thrown here, after the dialog is
                                                // already showing.
                                                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                                                if (preferences == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                                    throw null;
                                                }
                                                // The premium flag is read with false as default;
                                                // when set, all four compound drawables of
                                                // tvTitleHigh are cleared, removing any icon the
                                                // layout placed around that title.
                                                if (preferences.getBoolean("prefs_premium_key", false)) {
                                                    titleHighView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                }
                                                dialog.setView(layout);
                                                dialog.show();
                                                int defaultQuality = o_2.y(2);
                                                SharedPreferences preferences2 = PreferencesStore.sharedPreferences;
                                                if (preferences2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                                    throw null;
                                                }
                                                // The "quality_output" int, defaulting to o_2.y(2),
                                                // selects which button starts checked.
                                                int quality = preferences2.getInt("quality_output", defaultQuality);
                                                // o_2.y(1), y(2) and y(3) map to rbHigh, rbGood and
                                                // rbLow; a stored value equal to none of them leaves
                                                // every button unchecked.
                                                if (quality == o_2.y(1)) {
                                                    radioGroup.check(R.id.rbHigh);
                                                } else if (quality == o_2.y(2)) {
                                                    radioGroup.check(R.id.rbGood);
                                                } else if (quality == o_2.y(3)) {
                                                    radioGroup.check(R.id.rbLow);
                                                }
                                                // Attached after the initial check() because
                                                // RadioGroup.check notifies a listener that is
                                                // already set; attaching it first would fire it for
                                                // the preselected value before the user chooses.
                                                radioGroup.setOnCheckedChangeListener(new QualityCheckedListener(fragment, dialogBinding));
                                                // Cancel receives only the dialog; save also
                                                // receives the binding and the fragment.
                                                ViewUtils.setThrottledClickListener(cancelView, new DismissDialogAction(dialog));
                                                ViewUtils.setThrottledClickListener(saveView, new SaveQualityAction(dialogBinding, fragment, dialog));
                                                return Unit.INSTANCE;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            i = R.id.rbLow;
                        }
                    } else {
                        // Reached when rbHigh is missing; when rbLow is missing, the else above
                        // sets i the same way, and when rbGood is missing, i keeps its preset
                        // value.
                        i = R.id.rbHigh;
                    }
                }
                // Same failure message as in onCreateView, here naming a view from
                // dialog_quality_setting; it is thrown from inside the tap handler.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(i)));
            }
        }
        ViewUtils.setThrottledClickListener(imageView4, new QualityDialogAction());
        ResultDialogBinding resultDialogBinding11 = this.binding;
        if (resultDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultDialogBinding11 = null;
        }
        ImageView imageView5 = resultDialogBinding11.ivGgUpgrade;
        Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivGgUpgrade");
        // Starts PremiumActivity with an explicit intent built from the fragment's context;
        // requireContext throws IllegalStateException if the fragment is detached at tap time.
        final class PremiumClickAction extends Lambda implements Function0 {
            PremiumClickAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Fragment fragment = SettingsFragment.this;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, PremiumActivity.class));
                return Unit.INSTANCE;
            }
        }
        // Registered for every user, but for premium users ivGgUpgrade was set to GONE above, so
        // it cannot be tapped.
        ViewUtils.setThrottledClickListener(imageView5, new PremiumClickAction());
    }
}
