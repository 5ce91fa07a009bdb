/*
 * Dialog fragment with the fade-in and fade-out controls of the trim screen. onCreateView inflates
 * the binding. onViewCreated then sizes both seek bars from the view model's mutableProgress,
 * attaches the close and done actions, connects the seek listeners that write fade lengths into
 * the view model, and adds one-shot layout listeners that restore the stored fade lengths once the
 * bars are laid out. The view model comes from the host activity's store, factory and extras, so
 * the fade values live in the activity-scoped TrimViewModel rather than in this fragment.
 */
package trim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.audio.listener.FloatVolumeListener;

import app.databinding.FadeBottomSheetBinding;

import app.trim.TrimViewModel;

import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarFade;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.ranges.RangesKt;

public final class TrimBottomSheetFragment extends DialogFragment {
    // Always 0; read by the click and seek callbacks before they touch the view model.
    public static final int INIT_FLAG;
    /**
     * Set in onCreateView; callers read it through null checks that throw
     * UninitializedPropertyAccessException while it is still unset.
     */
    public FadeBottomSheetBinding binding;
    /**
     * Built from the activity's store, factory and creation extras, so every fragment of the same
     * activity that asks the activity's store for TrimViewModel gets the same instance.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrimViewModel.class), new ViewModelStoreLambda(this), new CreationExtrasLambda(this), new ViewModelFactoryLambda(this));

    static {
        INIT_FLAG = 0;
    }

    // Formats seconds with one decimal place and an "s" suffix, e.g. "2.0s".
    public static final String formatSeconds(TrimBottomSheetFragment fragment, float f) {
        // The pattern keeps at most one decimal and drops a zero fraction, and Locale.ENGLISH
        // makes the separator '.', which the check below relies on. Example: 2.0f formats as "2",
        // gains ".0" and ends as "2.0s"; 1.25f rounds half-even to "1.2" and becomes "1.2s".
        String string = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.ENGLISH)).format(Float.valueOf(f));
        Intrinsics.checkNotNullExpressionValue(string, "string");
        return (!StringsKt.contains(string, '.', false) ? string.concat(".0") : string) + "s";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FadeBottomSheetBinding.inflate(layoutInflater, viewGroup);
        FadeBottomSheetBinding binding = this.binding;
        if (binding != null) {
            ConstraintLayout constraintLayout = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final int getTheme() {
        // Gives the dialog the BottomSheetDialogRequiredFragment style.
        return R.style.BottomSheetDialogRequiredFragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Integer num = (Integer) this.getViewModel().mutableProgress.getValue();
        if (num != null) {
            // Integer-divides the progress by 1000 and then by 2, clamped to 0..10: 7500 gives 7,
            // then 3; 25000 gives 12, capped to 10. When the value is null, both bars keep their
            // current maximum.
            int coerceIn = RangesKt.coerceIn((num.intValue() / 1000) / 2, 0, 10);
            FadeBottomSheetBinding binding = this.binding;
            if (binding != null) {
                binding.fadeInSeekBar.setMaxProgress$app_release(coerceIn);
                FadeBottomSheetBinding binding1 = this.binding;
                if (binding1 != null) {
                    binding1.fadeOutSeekBar.setMaxProgress$app_release(coerceIn);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        FadeBottomSheetBinding binding2 = this.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.closeButton;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
            // Close and done both end the fade edit through the view model, with false and true.
            ViewUtils.setThrottledClickListener(imageView, new CloseClickAction(this));
            ImageView imageView2 = binding2.doneButton;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivDone");
            ViewUtils.setThrottledClickListener(imageView2, new DoneClickAction(this));
            // Both seek listeners get this binding, which they use to snap the thumb back to 0.5
            // when they clamp a value.
            FloatVolumeListener startSeekListener = new StartSeekListener(this, binding2);
            CustomSeekBarFade customSeekBarFade2 = binding2.fadeInSeekBar;
            customSeekBarFade2.getClass();
            customSeekBarFade2.seekBarListener = startSeekListener;
            FloatVolumeListener endSeekListener = new EndSeekListener(this, binding2);
            CustomSeekBarFade customSeekBarFade3 = binding2.fadeOutSeekBar;
            customSeekBarFade3.getClass();
            customSeekBarFade3.seekBarListener = endSeekListener;
            FadeBottomSheetBinding binding3 = this.binding;
            if (binding3 != null) {
                // The thumbs are placed from the view model only after the next layout pass; each
                // listener removes itself after its first run.
                binding3.fadeInSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new StartLayoutListener(this));
                FadeBottomSheetBinding binding4 = this.binding;
                if (binding4 != null) {
                    binding4.fadeOutSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new EndLayoutListener(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The first call creates or fetches the view model through the lazy delegate, whose lambdas
     * call requireActivity, so it must run while the fragment is attached.
     */
    public final TrimViewModel getViewModel() {
        return (TrimViewModel) this.viewModel$delegate.getValue();
    }
}
