/*
 * One click listener class serves five unrelated buttons, chosen by kind. owner and extra hold two
 * captured objects, and their types depend on kind. Kind 0 sets the notification-path ringtone
 * type and applies the ringtone once write-settings permission is granted. Kind 1 zooms the merge
 * waveform in by one step, kind 2 toggles trim playback and kind 3 selects 1.5x speed. Any other
 * kind requests contact permission. The casts fail at click time if the objects passed do not
 * match the kind.
 */
package app.ringtone.audiooptions;

import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;
import com.valledex.daltavia.ui.component.audiooptions.ApplyRingtoneAction;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import i6.TrimView;
import app.ui.customview.CustomWaveBlock;

import app.databinding.MergeBinding;
import app.databinding.SpeedSheetBinding;
import app.databinding.TrimActivityBinding;
import app.databinding.ToggleItemBinding;

import kotlin.jvm.internal.Intrinsics;

import speedcontrol.ui.SpeedControlHandler;

import app.trim.TrimViewModel;

import app.util.ScopedStorageHelper;
import app.util.ViewUtils;
import app.util.WatchAdUtils;

public final class MergeTrimClickListener implements View.OnClickListener {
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
                // Stored before the permission check, so the type stays set even when the dialog
                // is shown instead. Later readers such as the scan callbacks find it in place.
                this$0.getViewModel().ringtoneType = androidx.appcompat.widget.o_2.x(2);
                // Setting a default ringtone needs write-settings permission. Without it, this
                // click only opens the dialog and applies nothing.
                if (!Settings.System.canWrite(this$0.getApplicationContext())) {
                    this$0.showWriteSettingsDialog();
                    return;
                }
                // The ringtone is applied through ApplyRingtoneAction, handed to
                // runWithFreeCountOrAd together with the ad helper.
                this$0.runWithFreeCountOrAd(watchAdUtils, new ApplyRingtoneAction(this$0));
                return;
            }

            case 1: {
                MergeActivity this$0 = (MergeActivity) this.owner;
                MergeBinding this_with = (MergeBinding) this.extra;
                int i = MergeActivity.classInit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Zoom is capped at 4. A click at level 4 does nothing, and any lower level rises
                // by one.
                if (this$0.zoomLevel >= 4) {
                    return;
                }
                this$0.zoomLevel++;
                TrimView customHandleBlock = this$0.getBinding().mergeScrollView.handleView;
                if (customHandleBlock != null) {
                    // The handle is hidden while zooming, since its position was set for the old
                    // width.
                    ViewUtils.gone(customHandleBlock);
                }
                ViewGroup clMerge = this_with.clMerge;
                Intrinsics.checkNotNullExpressionValue(clMerge, "clMerge");
                int childCount = clMerge.getChildCount();
                int i2 = 0;
                // Adds up the width each wave block lists in zoomWidths for the new level, and
                // other children add nothing. For example, two blocks listing 300 and 500 give a
                // container width of 800.
                for (int i3 = 0; i3 < childCount; i3++) {
                    View it = clMerge.getChildAt(i3);
                    Intrinsics.checkNotNullExpressionValue(it, "getChildAt(index)");
                    if (it instanceof CustomWaveBlock) {
                        CustomWaveBlock waveBlock = (CustomWaveBlock) it;
                        waveBlock.setZoomLevel(this$0.zoomLevel);
                        // zoomWidths must hold an entry at index zoomLevel, up to 4, or get
                        // throws.
                        i2 += ((Number) waveBlock.zoomWidths.get(this$0.zoomLevel)).intValue();
                    }
                }
                this$0.getBinding().waveContainer.getLayoutParams().width = i2;
                // Changing the layout params alone does not relayout the view, so requestLayout
                // applies the new width.
                this$0.getBinding().waveContainer.requestLayout();
                return;
            }

            case 2: {
                TrimActivityBinding this_with = (TrimActivityBinding) this.owner;
                TrimActivity this$0 = (TrimActivity) this.extra;
                int i = TrimActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ImageView ivPlay = this_with.ivPlay;
                // The selection is flipped first and then read as the wanted state: selected means
                // play and unselected means pause.
                ivPlay.setSelected(!ivPlay.isSelected());
                MediaPlayer mediaPlayer = this$0.getViewModel().mediaPlayer;
                // With no player the icon still flips, but nothing plays or pauses.
                if (mediaPlayer != null) {
                    if (ivPlay.isSelected()) {
                        // Only starts when not already playing, so a second ticker is not
                        // scheduled. The ticker posts 10 ms later on the wave view.
                        if (!mediaPlayer.isPlaying()) {
                            this$0.getBinding().waveView.postDelayed(this$0.playbackTicker, 10L);
                            this$0.getViewModel().play();
                            return;
                        }
                        return;
                    }
                    if (mediaPlayer.isPlaying()) {
                        TrimViewModel viewModel = this$0.getViewModel();
                        MediaPlayer player = viewModel.mediaPlayer;
                        if (player != null) {
                            player.pause();
                        }
                        // isPaused is set even if the view model's player turned null in the
                        // meantime.
                        viewModel.isPaused = true;
                        return;
                    }
                    return;
                }
                return;
            }

            case 3: {
                SpeedControlHandler this$0 = (SpeedControlHandler) this.owner;
                SpeedSheetBinding this_with = (SpeedSheetBinding) this.extra;
                int i = SpeedControlHandler.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Applies 1.5x speed and highlights its label so the sheet shows the current
                // choice.
                this$0.getViewModel().setPlaybackSpeed(1.5f);
                TextView tvOneAndHalfSpeed = this_with.tvOneAndHalfSpeed;
                Intrinsics.checkNotNullExpressionValue(tvOneAndHalfSpeed, "tvOneAndHalfSpeed");
                this$0.highlightSelected(tvOneAndHalfSpeed);
                return;
            }

            default: {
                ToggleItemBinding this_with = (ToggleItemBinding) this.owner;
                ScopedStorageHelper this$0 = (ScopedStorageHelper) this.extra;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The switch is shown off until permission is granted. Request code 13 is stored
                // before the request, so the result handler can match it.
                this_with.contactStorageSwitch.setSelected(false);
                this$0.requestCode = 13;
                this$0.requestPermissions(13, new String[]{"android.permission.READ_CONTACTS"});
            }
        }
    }

    public MergeTrimClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
