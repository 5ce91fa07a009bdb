/*
 * Handles fade-in seek bar changes: the value goes into the fragment's fadeIn field and, through
 * formatDuration, into the fade-in label. When the stored premium flag is false and the value
 * exceeds 0.5, the field, the thumb and the label are all forced back to 0.5, and a refresh event
 * is posted to the view model.
 */
package app.fade;

import android.content.SharedPreferences;

import app.audio.listener.FloatVolumeListener;
import app.databinding.FadeBottomSheetBinding;
import app.util.PreferencesStore;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInChangeListener implements FloatVolumeListener {

    public final FadeBottomSheetFragment fragment;

    public FadeInChangeListener(FadeBottomSheetFragment fadeBottomSheetFragment) {
        this.fragment = fadeBottomSheetFragment;
    }

    @Override
    public final void onVolumeChanged(float f) {
        // PreferencesStore.sharedPreferences must be initialised before the first change arrives,
        // otherwise this throws.
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Without premium the fade is capped at 0.5s
        if (!sharedPreferences.getBoolean("prefs_premium_key", false) && f > 0.5f) {
            int i = FadeBottomSheetFragment.DEFAULT_VALUE;
            // postValue queues a Unit for mutableRefresh's observers on the main thread, so they
            // are notified after this method has returned.
            this.fragment.getViewModel().mutableRefresh.postValue(Unit.INSTANCE);
            FadeBottomSheetFragment fadeBottomSheetFragment = this.fragment;
            fadeBottomSheetFragment.fadeIn = 0.5f;
            FadeBottomSheetBinding fadeBottomSheetBinding = fadeBottomSheetFragment.binding;
            if (fadeBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The thumb is moved back as well as the field: a non-premium drag to 1.2 leaves
            // fadeIn at 0.5 and the bar showing 0.5.
            fadeBottomSheetBinding.fadeInSeekBar.setThumbProgress(0.5f);
            FadeBottomSheetBinding fadeBottomSheetBinding2 = this.fragment.binding;
            if (fadeBottomSheetBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String duration = FadeBottomSheetFragment.formatDuration(fadeBottomSheetFragment, 0.5f);
            fadeBottomSheetBinding2.fadeInDurationText.setText(duration);
            return;
        }
        FadeBottomSheetFragment fadeBottomSheetFragment2 = this.fragment;
        // Values up to 0.5, or any value when the premium flag is true, are stored unchanged and
        // shown as formatted by formatDuration.
        fadeBottomSheetFragment2.fadeIn = f;
        FadeBottomSheetBinding fadeBottomSheetBinding3 = fadeBottomSheetFragment2.binding;
        if (fadeBottomSheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String duration2 = FadeBottomSheetFragment.formatDuration(fadeBottomSheetFragment2, f);
        fadeBottomSheetBinding3.fadeInDurationText.setText(duration2);
    }
}
