/*
 * Done-button action that writes the fragment's fadeIn and fadeOut back to the view model's
 * selected effect, republishes that effect, and sets the enabled flag back to true.
 */
package app.fade;

import com.valledex.daltavia.data.model.AudioMixEffects;

import app.mix.MixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnDoneClick extends Lambda implements Function0 {

    public final FadeBottomSheetFragment fragment;

    public OnDoneClick(FadeBottomSheetFragment fadeBottomSheetFragment) {
        super(0);
        this.fragment = fadeBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        int i = FadeBottomSheetFragment.DEFAULT_VALUE;
        FadeBottomSheetFragment fadeBottomSheetFragment = this.fragment;
        // Each write is skipped when no effect is selected, and selectedEffect is read again for
        // each step.
        AudioMixEffects audioMixEffects = fadeBottomSheetFragment.getViewModel().selectedEffect;
        if (audioMixEffects != null) {
            audioMixEffects.setFadeIn(fadeBottomSheetFragment.fadeIn);
        }
        AudioMixEffects audioMixEffects2 = fadeBottomSheetFragment.getViewModel().selectedEffect;
        if (audioMixEffects2 != null) {
            audioMixEffects2.setFadeOut(fadeBottomSheetFragment.fadeOut);
        }
        MixViewModel viewModel = fadeBottomSheetFragment.getViewModel();
        AudioMixEffects audioMixEffects3 = viewModel.selectedEffect;
        if (audioMixEffects3 != null) {
            // Posting the same effect object lets observers of mutableSelected react to the new
            // fade values.
            viewModel.mutableSelected.postValue(audioMixEffects3);
        }
        fadeBottomSheetFragment.getViewModel().mutableEnabled.setValue(Boolean.TRUE);
        // isPlaying becomes true when either fade is positive. With both at 0 it is left
        // unchanged; fadeIn 0 with fadeOut 1.5 still sets it.
        if (fadeBottomSheetFragment.fadeIn > 0.0f) {
            MixViewModel viewModel2 = fadeBottomSheetFragment.getViewModel();
            viewModel2.isPlaying = true;
        }
        if (fadeBottomSheetFragment.fadeOut > 0.0f) {
            MixViewModel viewModel3 = fadeBottomSheetFragment.getViewModel();
            viewModel3.isPlaying = true;
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
