/*
 * Edits the fade-in and fade-out lengths, in seconds, of the effect held in the shared
 * MixViewModel's selectedEffect. onViewCreated copies that effect's fades into the fadeIn and
 * fadeOut fields and caps both seek bars from the clip duration. It also registers one-shot layout
 * listeners that move the thumbs to the copied values. The seek bar listeners keep fadeIn and
 * fadeOut in step with the user and refresh the duration labels. Only the done button writes the
 * fields back to the effect, while close just sets the view model's enabled flag to false. binding
 * must be set by onCreateView before any of these helpers run, since each one throws while it is
 * null.
 */
package app.fade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.databinding.FadeBottomSheetBinding;
import app.mix.MixViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarFade;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class FadeBottomSheetFragment extends DialogFragment {

    public static final int DEFAULT_VALUE;
    /**
     * Filled by onCreateView; each reader checks it and throws an uninitialized-property exception
     * while it is still null.
     */
    public FadeBottomSheetBinding binding;
    /**
     * Working copy of the fade-in length. It starts at 0, is seeded from the selected effect, is
     * changed by the seek bar listener, and is copied back to the effect only by OnDoneClick.
     */
    public float fadeIn;
    /**
     * Working copy of the fade-out length, handled the same way as fadeIn.
     */
    public float fadeOut;
    /**
     * The view model store, creation extras and factory all come from requireActivity(), so this
     * is the activity's MixViewModel, shared with anything else that obtains it from the same
     * activity. It is created or fetched on the first getViewModel() call.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MixViewModel.class), new FadeBottomSheetFragment.ViewModelStoreProvider(this), new FadeBottomSheetFragment.DefaultCreationExtrasProvider(this), new FadeBottomSheetFragment.DefaultFactoryProvider(this));

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each of the three providers here calls requireActivity() only when the lazy view model is
     * first read, so that first read throws if the fragment is not attached at that moment.
     */
    public static final class DefaultCreationExtrasProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }

        public DefaultCreationExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
 

    public static final class DefaultFactoryProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        public DefaultFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }


    public static final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    // Formats seconds with one decimal and an "s" suffix, e.g. "2.0s"
    public static final String formatDuration(FadeBottomSheetFragment fadeBottomSheetFragment, float f) {
        
        // Calling getClass() only forces a null check on the fragment argument; the formatting
        // itself never uses it.
        fadeBottomSheetFragment.getClass();
        // The pattern keeps at most one decimal, and English symbols keep the point as '.'. Whole
        // numbers lose their decimal part, so 3.0 comes out here as "3".
        String s = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.ENGLISH)).format(f);
        Intrinsics.checkNotNullExpressionValue(s, "string");
        
        // Restores the decimal for whole values: "3" becomes "3.0" and finally "3.0s", while "1.5"
        // already has a point and ends as "1.5s".
        String s0 = (StringsKt.contains(s, '.', false) ? 1 : 0) == 0 ? s.concat(".0") : s;
        
        return s0 + "s";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored before the root is returned, so onViewCreated and every listener
        // can reach the views through the field.
        FadeBottomSheetBinding fadeBottomSheetBinding = FadeBottomSheetBinding.inflate(layoutInflater, viewGroup);
        this.binding = fadeBottomSheetBinding;
        ConstraintLayout constraintLayout = fadeBottomSheetBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With no selected effect, fadeIn and fadeOut keep their current values, the seek bar
        // maxima stay as they were and no thumb is positioned. The close and done buttons and the
        // change listeners below are still wired.
        AudioMixEffects audioMixEffects = getViewModel().selectedEffect;
        if (audioMixEffects != null) {
            this.fadeIn = audioMixEffects.getFadeIn();
            this.fadeOut = audioMixEffects.getFadeOut();
            // Each fade may take up to half of the clip, at most 10
            int p = RangesKt.coerceIn((int) audioMixEffects.getDuration() / 1000 / 2, 0, 10);
            FadeBottomSheetBinding fadeBottomSheetBinding = this.binding;
            if (fadeBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The cast applies to getDuration() before the divisions, which truncate. A duration
            // of 7500 gives 7 / 2 = 3, 30000 gives 15 which is cut to 10, and anything under 2000
            // gives 0.
            fadeBottomSheetBinding.fadeInSeekBar.setMaxProgress$app_release(p);
            FadeBottomSheetBinding fadeBottomSheetBinding2 = this.binding;
            if (fadeBottomSheetBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fadeBottomSheetBinding2.fadeOutSeekBar.setMaxProgress$app_release(p);
            FadeBottomSheetBinding fadeBottomSheetBinding3 = this.binding;
            if (fadeBottomSheetBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Thumb placement waits for a global layout pass of the bar. The listener removes
            // itself on its first call, so it runs once per registration.
            fadeBottomSheetBinding3.fadeInSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new InFadeLayoutListener(this));
            FadeBottomSheetBinding fadeBottomSheetBinding4 = this.binding;
            if (fadeBottomSheetBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fadeBottomSheetBinding4.fadeOutSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new OutFadeLayoutListener(this));
        }
        FadeBottomSheetBinding fadeBottomSheetBinding5 = this.binding;
        if (fadeBottomSheetBinding5 != null) {
            ImageView imageView = fadeBottomSheetBinding5.closeButton;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
            ViewUtils.setThrottledClickListener(imageView, new OnCloseClick(this));
            ImageView imageView2 = fadeBottomSheetBinding5.doneButton;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivDone");
            ViewUtils.setThrottledClickListener(imageView2, new OnDoneClick(this));
            FadeInChangeListener listener = new FadeInChangeListener(this);
            CustomSeekBarFade customSeekBarFade = fadeBottomSheetBinding5.fadeInSeekBar;
            // getClass() serves only as a null check before the listener is stored straight into
            // the bar's seekBarListener field, which replaces any listener set earlier.
            customSeekBarFade.getClass();
            customSeekBarFade.seekBarListener = listener;
            FadeOutChangeListener listener2 = new FadeOutChangeListener(this);
            CustomSeekBarFade customSeekBarFade2 = fadeBottomSheetBinding5.fadeOutSeekBar;
            customSeekBarFade2.getClass();
            customSeekBarFade2.seekBarListener = listener2;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final MixViewModel getViewModel() {
        return (MixViewModel) this.viewModel.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogRequiredFragment;
    }
}
