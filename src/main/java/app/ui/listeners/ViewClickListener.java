/*
 * Routes four kinds of click through one listener class. Kind 0 acts on the speed sheet's custom
 * and selection groups, kind 1 toggles mix playback, kind 2 steps volume up by 0.1, and any other
 * kind forwards to o8.a. The roles of owner and target change with kind, so callers must pass the
 * types the chosen branch casts to.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.inmobi.media.c8_2;
import com.inmobi.media.o8;

import app.databinding.MixBinding;
import app.databinding.SpeedSheetBinding;
import app.databinding.VolumeBinding;

import mix.MixViewModel;

import app.util.PreferencesStore;
import app.util.ViewUtils;

import volume.VolumeDialogFragment;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class ViewClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SpeedSheetBinding binding = (SpeedSheetBinding) target;
                OneAndHalfSpeedHandler handler = (OneAndHalfSpeedHandler) owner;

                // With seekbarSpeed visible, the click shows groupSelections, hides groupCustom
                // and refreshes the speed UI; otherwise it sets the controls to hidden.
                boolean seekbarShowing = binding.seekbarSpeed.getVisibility() == View.VISIBLE;

                if (seekbarShowing) {
                    binding.groupSelections.setVisibility(View.VISIBLE);
                    ViewUtils.invisible(binding.groupCustom);

                    handler.refreshSpeedUi();
                } else {
                    handler.getViewModel().setControlsVisible(false);
                }
                return;
            }
            case 1: {
                MixBinding binding = (MixBinding) target;
                MixActivity activity = (MixActivity) owner;

                boolean isQueueEmpty = activity.getViewModel().audioList.isEmpty();

                ImageView ivPlay = binding.ivPlay;
                // An empty audioList forces the play button to unselected, so the pause branch
                // runs; otherwise the selection flips.
                ivPlay.setSelected(!isQueueEmpty && !ivPlay.isSelected());

                if (ivPlay.isSelected()) {
                    MixViewModel viewModel = activity.getViewModel();
                    // Playback resumes from selectedPosition, a progress update is posted 10 ms
                    // later, and the countdown starts unless isTimerRunning is already true.
                    viewModel.seekPlayers(viewModel.selectedPosition, true);

                    activity.getBinding().rootView.postDelayed(activity.progressRunnable, 10L);

                    if (!activity.isTimerRunning) {
                        activity.countDownTimer.start();
                    }
                } else {
                    // Pausing removes the pending progress update before pausing all players, and
                    // cancels the countdown only if it is marked running.
                    activity.getBinding().rootView.removeCallbacks(activity.progressRunnable);
                    activity.getViewModel().pauseAll();

                    if (activity.isTimerRunning) {
                        activity.countDownTimer.cancel();
                        activity.isTimerRunning = false;
                    }
                }
                return;
            }
            case 2: {
                VolumeDialogFragment fragment = (VolumeDialogFragment) target;
                VolumeBinding binding = (VolumeBinding) owner;

                // Example: 1.95 steps to 2.05, so a non-premium user exceeds 2.0; premiumRequired
                // is posted and the volume is left unchanged.
                float volume = RangesKt.coerceIn(fragment.getVolumeViewModel().volume + 0.1F, 0.0F, 5.0F);

                boolean premiumEnabled =
                        PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false);

                // Volumes above 2x are reserved for premium users
                boolean limitReached = !premiumEnabled && volume > 2.0F;

                if (limitReached) {
                    fragment.getVolumeViewModel().premiumRequired.postValue(Unit.INSTANCE);
                } else {
                    fragment.getVolumeViewModel().setVolume(volume);
                    // The knob uses a tenfold scale and the bar the raw value, e.g. volume 1.5
                    // sets the knob to 15 and the bar to 1.5.
                    binding.volumeKnob.setProgress(10 * volume);
                    binding.volumeBar.setProgress(volume);
                }
                return;
            }
            default:
                o8.a((o8) target, (c8_2) owner, view);
                return;
        }
    }

    public ViewClickListener(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

}
