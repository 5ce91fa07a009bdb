/*
 * Handles changes of the fade-in seek bar. It reads the premium flag from the shared preferences,
 * and for premium users, or any value up to 0.5, it stores the value as leftFadeSeconds and
 * updates the duration label. Otherwise it fires premiumRequiredEvent, stores 0.5, moves the thumb
 * back to 0.5 and shows "0.5s".
 */
package trim.ui;

import android.content.SharedPreferences;

import app.databinding.FadeBottomSheetBinding;

import app.util.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.audio.listener.FloatVolumeListener;

public final class StartSeekListener implements FloatVolumeListener {
    public final FadeBottomSheetBinding $binding;
    public final TrimBottomSheetFragment fragment;

    public StartSeekListener(TrimBottomSheetFragment trimBottomSheetFragment, FadeBottomSheetBinding fadeBottomSheetBinding) {
        this.fragment = trimBottomSheetFragment;
        this.$binding = fadeBottomSheetBinding;
    }

    @Override
    public final void onVolumeChanged(float f) {
        boolean z;
        SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
        if (sharedPreferences != null) {
            // A missing key reads as false, so a user without the stored flag counts as
            // non-premium.
            z = sharedPreferences.getBoolean("prefs_premium_key", false);
        } else {
            // Throws when PreferencesStore.sharedPreferences was never set, so the store must be
            // set up before the bar is moved.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Example: 0.4 passes for everyone; 0.8 passes only for premium users and otherwise is
        // clamped to 0.5 below.
        if (z || !(f > ((float) 0.5d))) {
            int initFlag = TrimBottomSheetFragment.INIT_FLAG;
            this.fragment.getViewModel().setLeftFadeSeconds(f);
            FadeBottomSheetBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.fadeInDurationText.setText(TrimBottomSheetFragment.formatSeconds(this.fragment, f));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }
        // Non-premium users are capped at half a second of fade.
        int initFlag = TrimBottomSheetFragment.INIT_FLAG;
        this.fragment.getViewModel().premiumRequiredEvent.setValue(Unit.INSTANCE);
        this.fragment.getViewModel().setLeftFadeSeconds((float) 0.5d);
        // The thumb is reset through the binding captured at construction, while the label uses
        // the fragment's current binding.
        this.$binding.fadeInSeekBar.setThumbProgress((float) 0.5d);
        FadeBottomSheetBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.fadeInDurationText.setText(TrimBottomSheetFragment.formatSeconds(this.fragment, 0.5f));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
