/*
 * Runs once, after the fade-in seek bar's first global layout pass. It places that bar's thumb at
 * the fragment's working fadeInValue and shows the matching duration label.
 */
package ui.fadeeditor;

import android.view.ViewTreeObserver;

import app.databinding.FadeBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FadeEditorFragment fragment;

    public FadeInLayoutListener(FadeEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        FadeEditorFragment fadeEditorFragment = fragment;
        FadeBottomSheetBinding fadeBottomSheetBinding = fadeEditorFragment.binding;
        if (fadeBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removing itself first keeps later layout passes from moving the thumb back over the
        // user's changes.
        fadeBottomSheetBinding.fadeInSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FadeBottomSheetBinding fadeBottomSheetBinding2 = fadeEditorFragment.binding;
        if (fadeBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // fadeInValue holds whatever onViewCreated copied from currentEffects, so the thumb starts
        // at the saved fade.
        fadeBottomSheetBinding2.fadeInSeekBar.setThumbProgress(fadeEditorFragment.fadeInValue);
        FadeBottomSheetBinding fadeBottomSheetBinding3 = fadeEditorFragment.binding;
        if (fadeBottomSheetBinding3 != null) {
            fadeBottomSheetBinding3.fadeInDurationText.setText(FadeEditorFragment.formatSeconds(fadeEditorFragment, fadeEditorFragment.fadeInValue));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
