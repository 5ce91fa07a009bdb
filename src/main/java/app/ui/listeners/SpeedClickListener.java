/*
 * Click listener with two branches chosen by kind. Kind 0 sets 0.5x speed and highlights the
 * half-speed label on a speed sheet, and any other kind seeks a mix to the start of its selected
 * block. The mix branch mirrors ActionClickListener's kind 1 but seeks to the block's delay rather
 * than the end of its trimmed clip, and uses ScrollToPlayingBlock as its callback.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.mix.ScrollToPlayingBlock;

import app.databinding.MixBinding;
import app.databinding.SpeedSheetBinding;

import app.mix.MixViewModel;
import androidx.viewbinding.ViewBinding;

public final class SpeedClickListener implements View.OnClickListener {

    /**
     * Typed as ViewBinding and cast per kind to SpeedSheetBinding or MixBinding.
     */
    public final ViewBinding binding;
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                OneAndHalfSpeedHandler handler = (OneAndHalfSpeedHandler) owner;
                SpeedSheetBinding innerBinding = (SpeedSheetBinding) binding;

                handler.getViewModel().setSpeed(0.5F);

                handler.highlightSpeed(innerBinding.tvHalfSpeed);
                return;
            }
            default: {
                MixActivity activity = (MixActivity) owner;
                MixBinding mixBinding = (MixBinding) binding;

                MixViewModel viewModel = activity.getViewModel();
                int mixIndex = mixBinding.svMix.selectedBlockId;

                ScrollToPlayingBlock callback = new ScrollToPlayingBlock(activity);

                // Seek only once every player has been prepared
                if (viewModel.preparedCount == viewModel.players.size()) {
                    // An index at or past the size of the effects list makes the click do nothing.
                    if (mixIndex < viewModel.getEffects().size()) {
                        viewModel.selectedPosition =
                                (int) ((AudioMixEffects) viewModel.getEffects().get(mixIndex)).getDelay();

                        // Set when any player is playing at the moment of the click; passed to
                        // seekPlayers as its second argument.
                        boolean hasPlaying = false;
                        for (Object player : viewModel.players) {
                            if (((MediaPlayer) player).isPlaying()) {
                                hasPlaying = true;
                                break;
                            }
                        }

                        viewModel.seekPlayers(viewModel.selectedPosition, hasPlaying);

                        // Invoked only on the seek path.
                        callback.invoke();
                    }
                }
                return;
            }
        }
    }

    public SpeedClickListener(Object owner, ViewBinding binding, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

}
