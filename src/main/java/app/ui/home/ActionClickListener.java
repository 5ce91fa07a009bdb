/*
 * One click listener serves several screens, choosing its behavior from the action code given at
 * construction and treating its two arguments as that action's objects. Action 0 passes a
 * collection to a collection listener, 1 sets a sound-effects speed back to normal, 2 lowers a
 * trim volume, and any other code rewinds the trim screen's waveform and playback. The argument
 * types must match the code, because each branch casts them and a mismatch throws
 * ClassCastException when the view is clicked.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import app.databinding.SpeedSheetBinding;
import app.databinding.TrimActivityBinding;
import app.databinding.VolumeBinding;
import effects.TrimSoundEffectsFragment;
import app.trim.volume.TrimVolumeFragment;
import app.ui.select.OnCollectionClickListener;

import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.trim.TrimActivity;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object arg1;
    public final Object arg2;

    /**
     * The arguments are stored as given, and their meaning depends on i: for 0, obj is the
     * listener and obj2 the collection.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (action) {
            case 0: {
                OnCollectionClickListener listener = (OnCollectionClickListener) first;
                RtCollection collection = (RtCollection) second;
                Intrinsics.checkNotNullParameter(listener, "$recyclerItemListener");
                Intrinsics.checkNotNullParameter(collection, "$item");
                listener.onCollectionClick(collection);
                return;
            }
            case 1: {
                TrimSoundEffectsFragment fragment = (TrimSoundEffectsFragment) first;
                SpeedSheetBinding binding = (SpeedSheetBinding) second;
                int defaultValue = TrimSoundEffectsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // 1.0 is normal speed; the default-speed label is then marked as the chosen
                // option.
                fragment.getViewModel().setSpeed(1.0F);
                TextView tvDefaultSpeed = binding.tvDefaultSpeed;
                Intrinsics.checkNotNullExpressionValue(tvDefaultSpeed, "tvDefaultSpeed");
                fragment.selectSpeedOption(tvDefaultSpeed);
                return;
            }
            case 2: {
                TrimVolumeFragment fragment = (TrimVolumeFragment) first;
                VolumeBinding binding = (VolumeBinding) second;
                int defaultValue = TrimVolumeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Lower the volume by one step, kept within 0..5
                float volume = RangesKt.coerceIn(fragment.getViewModel().volume - 0.1F, 0.0F, 5.0F);
                // Near the bottom the step is clamped: a volume of 0.05 gives -0.05, which becomes
                // 0.
                fragment.getViewModel().setVolume(volume);
                // The slider works on a scale ten times the volume, so a volume of 0.7 puts the
                // slider at 7 while the indicator gets 0.7.
                binding.volumeSlider.setValue(10 * volume);
                binding.volumeIndicator.setValue(volume);
                return;
            }
            // Every code other than 0, 1 and 2 lands here, so an unknown code still casts arg1 to
            // the trim binding.
            default: {
                TrimActivityBinding binding = (TrimActivityBinding) first;
                TrimActivity activity = (TrimActivity) second;
                int defaultValue = TrimActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomWaveView waveView = binding.waveView;
                // Setting the field alone does not redraw, so invalidate is called to show the
                // play marker back at the start.
                waveView.playPosition = 0;
                waveView.invalidate();
                binding.rangeView.position = 0;
                // The first option is selected and the second cleared before playback is
                // refreshed, so the refresh sees the new selection.
                binding.firstOption.setSelected(true);
                binding.secondOption.setSelected(false);
                activity.refreshPlayback();
                return;
            }
        }
    }
}
