/*
 * Reacts to fade-out seek bar changes by storing the chosen length in the fragment's working
 * fadeOutValue and updating its label; the effects are updated only by the done button. When the
 * premium preference flag is false, values above 0.5 are clamped to 0.5, the thumb is moved back,
 * and a premium prompt is posted to the view model.
 */
package ui.fadeeditor;

import android.content.SharedPreferences;

import app.audio.listener.FloatVolumeListener;
import app.databinding.FadeBottomSheetBinding;
import app.util.PreferencesStore;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FadeOutChangeListener implements FloatVolumeListener {
    public final FadeEditorFragment fragment;

    public FadeOutChangeListener(FadeEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVolumeChanged(float value) {
        // PreferencesStore.sharedPreferences must already be set; a null value throws an
        // uninitialized-property exception on the first change.
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Non-premium users are limited to a 0.5s fade
        if (!sharedPreferences.getBoolean("prefs_premium_key", false) && value > 0.5f) {
            int i = FadeEditorFragment.DEFAULT_STATE;
            // postValue defers delivery to the main thread, so premiumRequest observers run after
            // this method returns.
            this.fragment.getViewModel().premiumRequest.postValue(Unit.INSTANCE);
            this.fragment.fadeOutValue = 0.5f;
            FadeBottomSheetBinding fadeBottomSheetBinding = this.fragment.binding;
            if (fadeBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The thumb is moved back so the bar matches the stored 0.5. A value of exactly 0.5 is
            // not clamped and falls through to the normal path.
            fadeBottomSheetBinding.fadeOutSeekBar.setThumbProgress(0.5f);
            FadeBottomSheetBinding fadeBottomSheetBinding2 = this.fragment.binding;
            if (fadeBottomSheetBinding2 != null) {
                fadeBottomSheetBinding2.fadeOutDurationText.setText(FadeEditorFragment.formatSeconds(this.fragment, 0.5f));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Premium users, and any value of 0.5 or less, are stored as given, bounded only by the
        // seek bar maximum from onViewCreated.
        this.fragment.fadeOutValue = value;
        FadeBottomSheetBinding fadeBottomSheetBinding3 = this.fragment.binding;
        if (fadeBottomSheetBinding3 != null) {
            fadeBottomSheetBinding3.fadeOutDurationText.setText(FadeEditorFragment.formatSeconds(this.fragment, value));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
