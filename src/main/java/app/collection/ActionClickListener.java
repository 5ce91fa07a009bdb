/*
 * Routes a click to one of five behaviours chosen by kind, using first and second as the two
 * objects that behaviour needs. Each branch casts them to fixed types, so if a listener is built
 * with a kind and objects that do not match, the click fails with a ClassCastException. Kind 0
 * toggles playback of a collection row and kind 1 picks 1.25x speed. Kind 2 raises the volume by
 * 0.1, kind 3 puts the trim views into mode 1, and any other kind leaves custom speed entry.
 */
package app.collection;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.ui.component.trim.TrimActivity;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

import app.databinding.SpeedSheetBinding;
import app.databinding.VolumeBinding;
import app.databinding.TrimActivityBinding;

import app.ui.listeners.OneAndHalfSpeedHandler;
import app.trim.volume.TrimVolumeFragment;
import app.util.PreferencesStore;
import app.util.ViewUtils;
import speedcontrol.ui.SpeedControlHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value outside 0 to 3 runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CollectionItemListener collectionItemListener = (CollectionItemListener) this.first;
                CollectionDetail collectionDetail = (CollectionDetail) this.second;
                // A selected button is the one playing, so a click pauses it; an unselected one
                // asks the listener to play this item from this view.
                if (view.isSelected()) {
                    collectionItemListener.onPause();
                } else {
                    collectionItemListener.onItemPlay(collectionDetail, view);
                }
                // The flip happens after the callback and whatever the callback did, so the
                // listener always sees the state from before the click.
                view.setSelected(!view.isSelected());
                return;
            case 1:
                OneAndHalfSpeedHandler oneAndHalfSpeedHandler = (OneAndHalfSpeedHandler) this.first;
                SpeedSheetBinding speedSheetBinding = (SpeedSheetBinding) this.second;
                int i = OneAndHalfSpeedHandler.ZERO_INDEX;
                // The speed is stored in the view model first, then the handler highlights the
                // 1.25x label taken from the sheet binding.
                oneAndHalfSpeedHandler.getViewModel().setSpeed(1.25f);
                TextView oneAndQuarterSpeedText = speedSheetBinding.oneAndQuarterSpeedText;
                oneAndHalfSpeedHandler.highlightSpeed(oneAndQuarterSpeedText);
                return;
            case 2:
                TrimVolumeFragment trimVolumeFragment = (TrimVolumeFragment) this.first;
                VolumeBinding volumeBinding = (VolumeBinding) this.second;
                int i2 = TrimVolumeFragment.DEFAULT_CODE;
                // Each click adds 0.1 and clamps into [0, 5]: 4.95 becomes 5.0 rather than 5.05,
                // and further clicks stay at 5.0.
                float clamp = RangesKt.coerceIn(trimVolumeFragment.getViewModel().volume + 0.1f, 0.0f, 5.0f);
                SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
                // The static preferences field must be set before any click; otherwise this throws
                // Kotlin's uninitialized-property exception rather than a NullPointerException.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Values above 2.0 are reserved for premium users
                if (!sharedPreferences.getBoolean("prefs_premium_key", false) && clamp > 2.0f) {
                    trimVolumeFragment.getViewModel().premiumRequiredEvent.postValue(Unit.INSTANCE);
                    return;
                }
                trimVolumeFragment.getViewModel().setVolume(clamp);
                // The bar chart gets ten times the volume (1.5 gives 15), while the seek bar gets
                // the raw value.
                volumeBinding.barChart.setValue(10 * clamp);
                volumeBinding.seekBar.setValue(clamp);
                return;
            case 3:
                TrimActivityBinding trimActivityBinding = (TrimActivityBinding) this.first;
                TrimActivity trimActivity = (TrimActivity) this.second;
                int i3 = TrimActivity.DEFAULT_FLAG;
                CustomWaveView customWaveView = trimActivityBinding.waveView;
                // The wave view redraws only after invalidate; the range seek bar just gets the
                // same mode. The buttons and duration text are updated after both modes are set.
                customWaveView.mode = 1;
                customWaveView.invalidate();
                trimActivityBinding.rangeSeekBar.mode = 1;
                trimActivityBinding.defaultModeButton.setSelected(false);
                trimActivityBinding.customModeButton.setSelected(true);
                trimActivity.updateDurationText();
                return;
            default:
                SpeedSheetBinding speedSheetBinding2 = (SpeedSheetBinding) this.first;
                SpeedControlHandler speedControlHandler = (SpeedControlHandler) this.second;
                int i4 = SpeedControlHandler.ZERO;
                View speedSeekBar = speedSheetBinding2.speedSeekBar;
                // 0 is View.VISIBLE. When the custom seek bar shows, the preset selections come
                // back, the custom group is hidden and the speed UI is refreshed; otherwise the
                // view model leaves custom mode.
                if (speedSeekBar.getVisibility() == 0) {
                    Group group = speedSheetBinding2.selectionsGroup;
                    group.setVisibility(0);
                    Group group2 = speedSheetBinding2.customGroup;
                    ViewUtils.invisible(group2);
                    speedControlHandler.refreshSpeedUi();
                } else {
                    speedControlHandler.getViewModel().setCustomMode(false);
                }
                return;
        }
    }
}
