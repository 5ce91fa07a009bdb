/*
 * Shows a bottom-sheet dialog for editing the fade-in and fade-out lengths of the merge effects
 * held by an activity-scoped MergeViewModel. When the view is created, the current fades are
 * copied into two working fields and each seek bar's range is set. Once layout finishes, listeners
 * place the thumbs and labels. While the user drags, the change listeners update only the working
 * fields and labels; nothing reaches the view model until the done button writes both values back
 * and posts the effects. The close button discards the working values.
 */
package ui.fadeeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.databinding.FadeBottomSheetBinding;
import app.merge.MergeViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.AudioMergeEffects;
import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarFade;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class FadeEditorFragment extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    public FadeBottomSheetBinding binding;
    /**
     * Working fade-in length in seconds. It is seeded from currentEffects and changed by
     * FadeInChangeListener. The layout listener and the done button read it, and only the done
     * button copies it back into the effects.
     */
    public float fadeInValue;
    /**
     * Working fade-out length, handled in the same way as fadeInValue by the fade-out listeners.
     */
    public float fadeOutValue;
    /**
     * The view model comes from the activity's ViewModelStore, so this dialog shares one
     * MergeViewModel instance with everything else scoped to that activity. Each supplier calls
     * requireActivity(), which throws if the fragment is not attached when the lazy value is first
     * resolved.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MergeViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0<CreationExtras>() {
        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras = requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            return creationExtras;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    });

    // Formats seconds with one decimal place and an "s" suffix, e.g. "2.0s"
    public static final String formatSeconds(FadeEditorFragment fadeEditorFragment, float seconds) {
        // getClass() on the fragment throws NullPointerException when the fragment is null; the
        // fragment is not otherwise used.
        fadeEditorFragment.getClass();
        // With pattern "##.#", whole numbers drop the decimal point, so 2.0f formats as "2", while
        // 7.5f formats as "7.5". English symbols keep '.' as the separator whatever the device
        // locale is.
        String string = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.ENGLISH)).format(Float.valueOf(seconds));
        Intrinsics.checkNotNullExpressionValue(string, "string");
        // If the text has no '.', ".0" is added before the suffix, so 2.0f becomes "2.0s" and 7.5f
        // stays "7.5s".
        return (!StringsKt.contains(string, '.', false) ? string.concat(".0") : string) + "s";
    }

    /**
     * The first call resolves the lazy delegate, so this needs an attached fragment. Later calls
     * return the same instance.
     */
    public final MergeViewModel getViewModel() {
        return (MergeViewModel) this.viewModel.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogRequiredFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored before the root is returned, because onViewCreated and every
        // listener read this.binding and throw an uninitialized-property exception until it is
        // set.
        FadeBottomSheetBinding fadeBottomSheetBinding = FadeBottomSheetBinding.inflate(layoutInflater, viewGroup);
        this.binding = fadeBottomSheetBinding;
        ConstraintLayout root = fadeBottomSheetBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // When there are no current effects, both working values stay 0, the seek bar ranges are
        // left unchanged, and no layout listeners are added; only the buttons and change listeners
        // are wired.
        AudioMergeEffects currentEffects = getViewModel().currentEffects;
        if (currentEffects != null) {
            this.fadeInValue = currentEffects.getFadeIn();
            this.fadeOutValue = currentEffects.getFadeOut();
            // Each fade may last at most half of the audio, capped at 10 seconds
            int maxProgress = RangesKt.coerceIn((int) currentEffects.getDuration() / 1000 / 2, 0, 10);
            FadeBottomSheetBinding fadeBottomSheetBinding = this.binding;
            // Reaching this branch means the binding was never set, which happens only if
            // onViewCreated runs without onCreateView.
            if (fadeBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The integer cast applies to the duration before the divisions. A duration of 7000
            // gives 7000 / 1000 / 2 = 3, while 45000 gives 22, which coerceIn lowers to 10; a
            // negative result is raised to 0. Both bars share this maximum.
            fadeBottomSheetBinding.fadeInSeekBar.setMaxProgress$app_release(maxProgress);
            FadeBottomSheetBinding fadeBottomSheetBinding2 = this.binding;
            if (fadeBottomSheetBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fadeBottomSheetBinding2.fadeOutSeekBar.setMaxProgress$app_release(maxProgress);
            FadeBottomSheetBinding fadeBottomSheetBinding3 = this.binding;
            if (fadeBottomSheetBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Thumb placement waits for the first global layout pass. Each listener removes itself
            // on that pass, so it runs once per view creation.
            fadeBottomSheetBinding3.fadeInSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new FadeInLayoutListener(this));
            FadeBottomSheetBinding fadeBottomSheetBinding4 = this.binding;
            if (fadeBottomSheetBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fadeBottomSheetBinding4.fadeOutSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new FadeOutLayoutListener(this));
        }
        FadeBottomSheetBinding fadeBottomSheetBinding5 = this.binding;
        if (fadeBottomSheetBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = fadeBottomSheetBinding5.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
        // Closing only reports onFadeEditorClosed(false); the working fade values are dropped and
        // currentEffects is left as it was.
        ViewUtils.setThrottledClickListener(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MergeViewModel viewModel;
                int i = FadeEditorFragment.DEFAULT_STATE;
                viewModel = FadeEditorFragment.this.getViewModel();
                viewModel.onFadeEditorClosed(false);
                return Unit.INSTANCE;
            }
        });
        ImageView imageView2 = fadeBottomSheetBinding5.doneButton;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivDone");
        // Done writes both working values into currentEffects, publishes the effects, and then
        // reports the close with true.
        ViewUtils.setThrottledClickListener(imageView2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MergeViewModel viewModel;
                MergeViewModel viewModel2;
                MergeViewModel viewModel3;
                MergeViewModel viewModel4;
                int i = FadeEditorFragment.DEFAULT_STATE;
                viewModel = FadeEditorFragment.this.getViewModel();
                // Each read of currentEffects is null-checked separately, so a missing effects
                // object skips that step and no exception is thrown.
                AudioMergeEffects effects = viewModel.currentEffects;
                if (effects != null) {
                    effects.setFadeIn(FadeEditorFragment.this.fadeInValue);
                }
                viewModel2 = FadeEditorFragment.this.getViewModel();
                AudioMergeEffects effects2 = viewModel2.currentEffects;
                if (effects2 != null) {
                    effects2.setFadeOut(FadeEditorFragment.this.fadeOutValue);
                }
                viewModel3 = FadeEditorFragment.this.getViewModel();
                AudioMergeEffects effects3 = viewModel3.currentEffects;
                if (effects3 != null) {
                    // postValue hands the update to the main thread later, so observers of
                    // appliedEffects run after this handler returns, and by then they see the
                    // fades already written above.
                    viewModel3.appliedEffects.postValue(effects3);
                }
                viewModel4 = FadeEditorFragment.this.getViewModel();
                viewModel4.onFadeEditorClosed(true);
                // A nonzero fade on either side marks the view model busy. When both fades are 0,
                // isBusy is not changed here.
                if (FadeEditorFragment.this.fadeInValue > 0.0f) {
                    FadeEditorFragment.this.getViewModel().isBusy = true;
                }
                if (FadeEditorFragment.this.fadeOutValue > 0.0f) {
                    FadeEditorFragment.this.getViewModel().isBusy = true;
                }
                return Unit.INSTANCE;
            }
        });
        // The change listeners are set for every view, even when currentEffects is null. In that
        // case they still clamp against the premium limit and update the labels.
        FadeInChangeListener fadeInChangeListener = new FadeInChangeListener(this);
        CustomSeekBarFade customSeekBarFade = fadeBottomSheetBinding5.fadeInSeekBar;
        customSeekBarFade.getClass();
        // getClass() on the seek bar acts as a null check before its listener field is assigned.
        customSeekBarFade.seekBarListener = fadeInChangeListener;
        FadeOutChangeListener fadeOutChangeListener = new FadeOutChangeListener(this);
        CustomSeekBarFade customSeekBarFade2 = fadeBottomSheetBinding5.fadeOutSeekBar;
        customSeekBarFade2.getClass();
        customSeekBarFade2.seekBarListener = fadeOutChangeListener;
    }

    public FadeEditorFragment() {
    }
}
