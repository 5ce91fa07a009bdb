/*
 * Shares one click listener class across three unrelated buttons, with kind choosing the branch
 * and owner and binding cast to whatever that branch expects. Kind 0 sets 0.75x speed on a speed
 * sheet, kind 1 seeks a mix to the end of its selected block, and any other kind opens the premium
 * screen from a dialog. A wrong owner or binding type fails with ClassCastException only when the
 * click happens.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.mix.ScrollToPlayingBlockRetry;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import app.databinding.MixBinding;
import app.databinding.SpeedSheetBinding;

import app.mix.MixViewModel;
import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object binding;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SpeedSheetBinding binding = (SpeedSheetBinding) this.binding;
                OneAndHalfSpeedHandler handler = (OneAndHalfSpeedHandler) owner;

                handler.getViewModel().setSpeed(0.75F);
                handler.highlightSpeed(binding.tvThreeQuarterSpeed);
                return;
            }
            case 1: {
                MixBinding binding = (MixBinding) this.binding;
                MixActivity activity = (MixActivity) owner;

                MixViewModel viewModel = activity.getViewModel();
                int mixIndex = binding.svMix.selectedBlockId;

                ScrollToPlayingBlockRetry callback = new ScrollToPlayingBlockRetry(activity);

                boolean seekFlow = false;

                // The seek path runs only when every player counts as prepared and the selected
                // block index is within the effects list; otherwise the click does nothing.
                if (viewModel.preparedCount == viewModel.players.size()) {
                    if (mixIndex < viewModel.getEffects().size()) {
                        seekFlow = true;
                    }
                }

                if (seekFlow) {
                    // Worked example for the position below: delay 2000, trimLeft 500 and
                    // trimRight 3500 give 3500 + 2000 - 500 = 5000.
                    long start = ((AudioMixEffects) viewModel.getEffects().get(mixIndex)).getDelay();

                    // Position of the end of the trimmed clip on the mix timeline
                    viewModel.selectedPosition = (int) (((AudioMixEffects) viewModel.getEffects().get(mixIndex)).getTrimRight()
                            + start
                            - ((AudioMixEffects) viewModel.getEffects().get(mixIndex)).getTrimLeft());

                    // Captures whether any player is playing at the moment of the click, and
                    // passes that to seekPlayers as its second argument.
                    boolean startAudio = false;
                    for (Object player : viewModel.players) {
                        if (((MediaPlayer) player).isPlaying()) {
                            startAudio = true;
                            break;
                        }
                    }

                    viewModel.seekPlayers(viewModel.selectedPosition, startAudio);

                    // The scroll callback runs only after the seek has been issued.
                    callback.invoke();
                }
                return;
            }
            default: {
                Activity activity = (Activity) owner;
                AlertDialog dialog = (AlertDialog) binding;

                activity.startActivity(new Intent(activity, PremiumActivity.class));
                dialog.dismiss();
                return;
            }
        }
    }

    public ActionClickListener(int kind, Object owner, Object binding) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

}
