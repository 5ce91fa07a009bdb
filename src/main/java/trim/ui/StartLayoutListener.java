/*
 * One-shot layout callback for the fade-in seek bar. On the first global layout after it is added,
 * it removes itself, moves the bar's thumb to the view model's leftFadeSeconds and writes that
 * value, formatted, into the fade-in duration text.
 */
package trim.ui;

import android.view.ViewTreeObserver;

import app.databinding.FadeBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TrimBottomSheetFragment fragment;

    public StartLayoutListener(TrimBottomSheetFragment trimBottomSheetFragment) {
        this.fragment = trimBottomSheetFragment;
    }

    @Override
    public final void onGlobalLayout() {
        FadeBottomSheetBinding binding = this.fragment.binding;
        if (binding != null) {
            // Removing itself first makes this run once, so later layout passes do not push the
            // view model value back over the user's seek changes.
            binding.fadeInSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            FadeBottomSheetBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                binding2.fadeInSeekBar.setThumbProgress(this.fragment.getViewModel().leftFadeSeconds);
                FadeBottomSheetBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    binding3.fadeInDurationText.setText(TrimBottomSheetFragment.formatSeconds(this.fragment, this.fragment.getViewModel().leftFadeSeconds));
                } else {
                    // Each null-binding branch throws UninitializedPropertyAccessException; that
                    // call never returns, so the throw null after it is never reached.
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
}
