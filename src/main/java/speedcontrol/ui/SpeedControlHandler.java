/*
 * Dialog for picking a playback speed for the trim screen. It inflates SpeedSheetBinding and reads
 * and writes pendingSpeed on a TrimViewModel that belongs to the hosting activity. refreshSpeedUi
 * maps pendingSpeed to one of six preset options or the custom option and moves the seekbar thumb.
 * Preset taps, the minus and plus steppers and the seekbar all act through listener objects that
 * hold this fragment and the binding. The binding exists only after onCreateView, so each method
 * that reads it must run after that.
 */
package speedcontrol.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.SpeedSheetBinding;
import app.merge.ClickHandler;
import app.ringtone.audiooptions.AudioOptionsActionListener;
import app.ringtone.audiooptions.MergeTrimClickListener;
import app.ringtone.audiooptions.PermissionClickListener;
import app.ringtone.audiooptions.SpeedClickListener;
import app.trim.TrimViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarSpeed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * A DialogFragment, so onCreateView runs before onViewCreated, and onViewCreated is where the
 * listeners are attached.
 */
public final class SpeedControlHandler extends DialogFragment {

    public static final int ZERO = 0;
    /**
     * Set in onCreateView. Each read checks it for null and throws an uninitialized-property
     * exception, so a call made before inflation fails at once.
     */
    public SpeedSheetBinding binding;
    // View model shared with the hosting activity
    private final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrimViewModel.class), new ViewModelStoreProvider(this), new ViewModelExtrasProvider(this),
            new ViewModelFactoryProvider(this));

    /**
     * Selects the given speed option and deselects all other options
     */
    public final void highlightSelected(TextView textView) {
        // The chosen view is selected first, and the loop below skips it, so it stays selected
        // even though it is a child of the root.
        textView.setSelected(true);
        SpeedSheetBinding speedSheetBinding = this.binding;
        if (speedSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The done, close and title views keep their state
        ViewGroup viewGroup = speedSheetBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.root");
        int childCount = viewGroup.getChildCount();
        // Walks only the direct children of the root layout; views nested deeper are left alone.
        // Example: tapping the 1.25 option selects it and clears any other option that was
        // selected.
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            SpeedSheetBinding speedSheetBinding2 = this.binding;
            if (speedSheetBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (!Intrinsics.areEqual(childAt, speedSheetBinding2.ivDone)) {
                SpeedSheetBinding speedSheetBinding3 = this.binding;
                if (speedSheetBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(childAt, speedSheetBinding3.closeButton)) {
                    SpeedSheetBinding speedSheetBinding4 = this.binding;
                    if (speedSheetBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(childAt, speedSheetBinding4.titleText) && !Intrinsics.areEqual(childAt, textView)) {
                        childAt.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Based on the view model, refresh the UI
     */
    public final void refreshSpeedUi() {
        SpeedSheetBinding speedSheetBinding = this.binding;
        if (speedSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Show the preset selections, hide the custom group
        Group group = speedSheetBinding.groupSelections;
        Intrinsics.checkNotNullExpressionValue(group, "groupSelections");
        ViewUtils.visible(group);
        Group group2 = speedSheetBinding.groupCustom;
        Intrinsics.checkNotNullExpressionValue(group2, "groupCustom");
        ViewUtils.invisible(group2);

        // The comparisons are exact, so any value that is not exactly one of the six presets, such
        // as 0.8, selects the custom option.
        float f = getViewModel().pendingSpeed;

        // Select the correct option, deselect others
        if (f == 0.5f) {
            TextView textView = speedSheetBinding.tvHalfSpeed;
            Intrinsics.checkNotNullExpressionValue(textView, "tvHalfSpeed");
            highlightSelected(textView);
        } else if (f == 0.75f) {
            TextView textView2 = speedSheetBinding.tvThreeQuarterSpeed;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvThreeQuarterSpeed");
            highlightSelected(textView2);
        } else if (f == 1.0f) {
            TextView textView3 = speedSheetBinding.tvDefaultSpeed;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvDefaultSpeed");
            highlightSelected(textView3);
        } else if (f == 1.25f) {
            TextView textView4 = speedSheetBinding.tvOneAndQuarterSpeed;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvOneAndQuarterSpeed");
            highlightSelected(textView4);
        } else if (f == 1.5f) {
            TextView textView5 = speedSheetBinding.tvOneAndHalfSpeed;
            Intrinsics.checkNotNullExpressionValue(textView5, "tvOneAndHalfSpeed");
            highlightSelected(textView5);
        } else if (f == 2.0f) {
            TextView textView6 = speedSheetBinding.tvDoubleSpeed;
            Intrinsics.checkNotNullExpressionValue(textView6, "tvDoubleSpeed");
            highlightSelected(textView6);
        } else {
            TextView textView7 = speedSheetBinding.tvCustomSpeed;
            Intrinsics.checkNotNullExpressionValue(textView7, "tvCustomSpeed");
            highlightSelected(textView7);
        }

        // Move the custom slider/seekbar to the current value
        float f2 = getViewModel().pendingSpeed;
        // setThumbProgress takes the speed value itself, just as the minus and plus actions and
        // WaveCallback pass it.
        speedSheetBinding.speedSeekBar.setThumbProgress(f2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored here before anything else runs; onViewCreated and the listener
        // objects depend on it being set.
        SpeedSheetBinding inflate = SpeedSheetBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        ConstraintLayout constraintLayout = inflate.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        // The root layout becomes the dialog's content, and highlightSelected iterates over this
        // same layout.
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SpeedSheetBinding speedSheetBinding = this.binding;
        if (speedSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Position the seekbar thumb once the layout is ready
        speedSheetBinding.speedSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new WaveCallback(this));

        // Highlight the selected speed, turn the rest off, set the slider thumb
        refreshSpeedUi();

        SpeedSheetBinding speedSheetBinding2 = this.binding;
        if (speedSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The role of app.collection.ActionClickListener kind 4: from the custom slider back to
        // the presets, else the panel closes without committing.
        speedSheetBinding2.closeButton.setOnClickListener(v -> {
            if (speedSheetBinding2.speedSeekBar.getVisibility() == View.VISIBLE) {
                speedSheetBinding2.selectionsGroup.setVisibility(View.VISIBLE);
                ViewUtils.invisible(speedSheetBinding2.customGroup);
                // refreshSpeedUi selects the option that matches pendingSpeed again, so a slider
                // value that matches no preset leaves the custom option selected.
                refreshSpeedUi();
            } else {
                getViewModel().setEnabled2(false);
            }
        });

        // Done button
        ImageView imageView = speedSheetBinding2.ivDone;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivDone");
        // The done button goes through ViewUtils.setThrottledClickListener, unlike the other
        // buttons, which get plain click listeners.
        ViewUtils.setThrottledClickListener(imageView, new ApplySpeedAction(this));

        // Toggle the speed mode when user selects an option
        speedSheetBinding2.tvHalfSpeed.setOnClickListener(new app.ringtone.audiooptions.AudioOptionsClickListener(2, this, speedSheetBinding2));
        speedSheetBinding2.tvThreeQuarterSpeed.setOnClickListener(new app.collection.ui.ClickActionListener(2, this, speedSheetBinding2));
        speedSheetBinding2.tvDefaultSpeed.setOnClickListener(new SpeedClickListener(2, this, speedSheetBinding2));
        speedSheetBinding2.tvOneAndQuarterSpeed.setOnClickListener(new PermissionClickListener(1, this, speedSheetBinding2));
        speedSheetBinding2.tvOneAndHalfSpeed.setOnClickListener(new MergeTrimClickListener(3, this, speedSheetBinding2));
        speedSheetBinding2.tvDoubleSpeed.setOnClickListener(new AudioOptionsActionListener(4, this, speedSheetBinding2));
        speedSheetBinding2.tvCustomSpeed.setOnClickListener(new ClickHandler(3, speedSheetBinding2, this));

        // Step the speed down or up - repeat on long click
        View view2 = speedSheetBinding2.ivMinus;
        Intrinsics.checkNotNullExpressionValue(view2, "ivMinus");
        // One action object serves both the tap and the long press, so both change the speed by
        // the same 0.01 step with the same clamp.
        SpeedDecrementAction speedDecrementAction = new SpeedDecrementAction(this, speedSheetBinding2);
        // The role of app.merge.MergeClickListener kind 1: the action on a tap.
        view2.setOnClickListener(v -> speedDecrementAction.invoke());
        // A long press hands the action to LongClickRepeater, while the tap lambda above runs it
        // once.
        view2.setOnLongClickListener(new LongClickRepeater(speedDecrementAction));
        View view3 = speedSheetBinding2.ivPlus;
        Intrinsics.checkNotNullExpressionValue(view3, "ivPlus");
        SpeedIncrementAction speedIncrementAction = new SpeedIncrementAction(this, speedSheetBinding2);
        view3.setOnClickListener(v -> speedIncrementAction.invoke());
        view3.setOnLongClickListener(new LongClickRepeater(speedIncrementAction));

        // Listen for changes in the seekbar
        SpeedSeekListener speedSeekListener = new SpeedSeekListener(this);
        CustomSeekBarSpeed customSeekBarSpeed = speedSheetBinding2.speedSeekBar;
        customSeekBarSpeed.getClass();
        // Assigned directly to a public field, which replaces any listener the seekbar held
        // before.
        customSeekBarSpeed.seekBarListener = speedSeekListener;
    }

    public final TrimViewModel getViewModel() {
        // On first use, the lazy fetches or creates the TrimViewModel through the activity's
        // store, factory and extras providers, and later calls return that same instance. A first
        // call made while the fragment has no activity fails in requireActivity.
        return (TrimViewModel) this.viewModel.getValue();
    }
}
