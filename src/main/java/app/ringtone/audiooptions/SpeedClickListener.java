/*
 * Click listener that dispatches on kind, with owner and extra as captured objects typed by kind.
 * Kind 0 sets the ringtone type to o_2.x(1) and applies the ringtone through the activity once
 * write-settings permission is granted. Kind 1 swaps the speed sheet from preset choices to the
 * custom slider and places the thumb at the current speed. Any other kind selects 1.0x speed and
 * highlights its label.
 */
package app.ringtone.audiooptions;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;
import com.valledex.daltavia.ui.component.audiooptions.ApplyRingtoneAction;

import app.databinding.SpeedSheetBinding;

import app.ui.listeners.OneAndHalfSpeedHandler;

import kotlin.jvm.internal.Intrinsics;

import speedcontrol.ui.SpeedControlHandler;

import app.util.WatchAdUtils;

public final class SpeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioOptionsActivity this$0 = (AudioOptionsActivity) this.owner;
                WatchAdUtils watchAdUtils = (WatchAdUtils) this.extra;
                int i = AudioOptionsActivity.classInit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(watchAdUtils, "$watchAdUtils");
                // Set before the permission check, so the type stays set even when only the dialog
                // appears.
                this$0.getViewModel().ringtoneType = androidx.appcompat.widget.o_2.x(1);
                // Setting a default ringtone needs write-settings permission. Without it, this
                // click only opens the dialog.
                if (!Settings.System.canWrite(this$0.getApplicationContext())) {
                    this$0.showWriteSettingsDialog();
                    return;
                }
                // The ringtone is applied through ApplyRingtoneAction, passed to
                // runWithFreeCountOrAd together with the ad helper.
                this$0.runWithFreeCountOrAd(watchAdUtils, new ApplyRingtoneAction(this$0));
                return;
            }

            case 1: {
                SpeedSheetBinding this_with = (SpeedSheetBinding) this.owner;
                OneAndHalfSpeedHandler this$0 = (OneAndHalfSpeedHandler) this.extra;
                int i = OneAndHalfSpeedHandler.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Group groupSelections = this_with.groupSelections;
                Intrinsics.checkNotNullExpressionValue(groupSelections, "groupSelections");
                // 8 is View.GONE, which hides the preset speed labels and frees their space.
                groupSelections.setVisibility(8);
                Group groupCustom = this_with.groupCustom;
                Intrinsics.checkNotNullExpressionValue(groupCustom, "groupCustom");
                // 0 is View.VISIBLE, which shows the custom-speed controls in their place.
                groupCustom.setVisibility(0);
                float speed = this$0.getViewModel().playbackSpeed;
                // Opens the slider at the speed now in effect, e.g. 1.25 after the 1.25x preset,
                // rather than at a fixed default.
                this_with.speedSeekBar.setThumbProgress(speed);
                return;
            }

            default: {
                SpeedControlHandler this$0 = (SpeedControlHandler) this.owner;
                SpeedSheetBinding this_with = (SpeedSheetBinding) this.extra;
                int i = SpeedControlHandler.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Resets to normal speed and highlights that label, matching the 1.25x and 1.5x
                // buttons.
                this$0.getViewModel().setPlaybackSpeed(1.0f);
                TextView tvDefaultSpeed = this_with.tvDefaultSpeed;
                Intrinsics.checkNotNullExpressionValue(tvDefaultSpeed, "tvDefaultSpeed");
                this$0.highlightSelected(tvDefaultSpeed);
            }
        }
    }

    public SpeedClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
