/*
 * Runs after a global layout pass of the fade-in seek bar and moves its thumb and duration label
 * to the fragment's fadeIn value, which onViewCreated seeds from the selected effect.
 */
package app.fade;

import android.view.ViewTreeObserver;

import app.databinding.FadeBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InFadeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FadeBottomSheetFragment fragment;

    public InFadeLayoutListener(FadeBottomSheetFragment fadeBottomSheetFragment) {
        this.fragment = fadeBottomSheetFragment;
    }

    @Override
    public final void onGlobalLayout() {
        FadeBottomSheetBinding fadeBottomSheetBinding = this.fragment.binding;
        if (fadeBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removed on the first call, so the thumb is positioned only once per registration however
        // many layout passes follow.
        fadeBottomSheetBinding.fadeInSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FadeBottomSheetFragment fadeBottomSheetFragment = this.fragment;
        // fadeIn is read when layout happens, not when the listener was registered, so any value
        // stored in between is the one shown.
        float fadeIn = fadeBottomSheetFragment.fadeIn;
        FadeBottomSheetBinding fadeBottomSheetBinding2 = fadeBottomSheetFragment.binding;
        if (fadeBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fadeBottomSheetBinding2.fadeInSeekBar.setThumbProgress(fadeIn);
        FadeBottomSheetFragment fadeBottomSheetFragment2 = this.fragment;
        String duration = FadeBottomSheetFragment.formatDuration(fadeBottomSheetFragment2, fadeBottomSheetFragment2.fadeIn);
        FadeBottomSheetBinding fadeBottomSheetBinding3 = this.fragment.binding;
        if (fadeBottomSheetBinding3 != null) {
            // The label uses the same formatDuration text as the change listener, so both agree,
            // e.g. 3.0 shows as "3.0s".
            fadeBottomSheetBinding3.fadeInDurationText.setText(duration);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
