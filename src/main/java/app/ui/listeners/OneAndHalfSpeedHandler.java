/*
 * Shows a dialog sheet for choosing the playback speed held by MergeViewModel, which is scoped to
 * the host activity and therefore shared with the activity's other screens. onCreateView inflates
 * and stores the binding, and onViewCreated wires every option and button to it. refreshSpeedUi
 * shows the preset group, highlights the option that matches the current speed and moves the
 * slider thumb to that speed. highlightSpeed keeps the chosen option selected and clears the
 * sheet's other top-level views. The binding is only set in onCreateView, so neither helper may
 * run before the view exists.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.SpeedSheetBinding;
import app.merge.MergeViewModel;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarSpeed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class OneAndHalfSpeedHandler extends DialogFragment {
  /**
   * Serves both as the starting child index in highlightSpeed and as the kind argument passed to
   * two of the option listeners.
   */
  public static final int ZERO_INDEX = 0;

  public SpeedSheetBinding binding;
  /**
   * Resolved on the first getValue call. The store, extras and factory all come from the activity,
   * so every fragment of that activity that requests MergeViewModel this way gets the same
   * instance.
   */
  public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(MergeViewModel.class), new ViewModelStoreProvider(this),
      new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Stored for onViewCreated, highlightSpeed and refreshSpeedUi, which all reach their views
    // through it.
    binding = SpeedSheetBinding.inflate(inflater, container);
    ConstraintLayout constraintLayout = binding.root;
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
    return constraintLayout;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    binding.speedSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(
            new SeekbarLayoutListener(this)
    );
    // Called before any option listener is attached, so the sheet's opening state comes from the
    // view model's current speed and not from a click.
    refreshSpeedUi();

    SpeedSheetBinding speedBinding = binding;
    // The role of app.ui.listeners.ViewClickListener kind 0 (its mix and volume kinds read members the
    // mix screen lacks): from the custom slider back to the presets, else the sheet closes unapplied.
    speedBinding.closeButton.setOnClickListener(v -> {
      if (speedBinding.seekbarSpeed.getVisibility() == View.VISIBLE) {
        speedBinding.groupSelections.setVisibility(View.VISIBLE);
        ViewUtils.invisible(speedBinding.groupCustom);
        refreshSpeedUi();
      } else {
        getViewModel().setControlsVisible(false);
      }
    });
    ImageView imageView = speedBinding.ivDone;
    Intrinsics.checkNotNullExpressionValue(imageView, "ivDone");
    ViewUtils.setThrottledClickListener(imageView, new ShowControlsAction(this));
    speedBinding.tvHalfSpeed.setOnClickListener(new SpeedClickListener(
            this, speedBinding, ZERO_INDEX
    ));
    speedBinding.tvThreeQuarterSpeed.setOnClickListener(new ActionClickListener(
            ZERO_INDEX, this, speedBinding
    ));
    // The roles of app.ui.home.ActionClickListener 1 and app.collection.ActionClickListener 1 (holders
    // not built): the preset's speed, highlighted. 1.5x runs AudioOptionsClickListener kind 1, double
    // speed app.collection.ui.ClickActionListener kind 1.
    float[] presets = {1.0f, 1.25f};
    TextView[] presetViews = {speedBinding.tvDefaultSpeed, speedBinding.tvOneAndQuarterSpeed};
    for (int i = 0; i < presets.length; i++) {
      float speed = presets[i];
      TextView presetView = presetViews[i];
      presetView.setOnClickListener(v -> {
        getViewModel().setSpeed(speed);
        highlightSpeed(presetView);
      });
    }
    speedBinding.tvOneAndHalfSpeed.setOnClickListener(new app.ringtone.audiooptions.AudioOptionsClickListener(
            1, this, speedBinding
    ));
    speedBinding.tvDoubleSpeed.setOnClickListener(new app.collection.ui.ClickActionListener(
            1, this, speedBinding
    ));
    // The custom slider at the current speed instead of the presets.
    speedBinding.tvCustomSpeed.setOnClickListener(new app.ringtone.audiooptions.SpeedClickListener(1, speedBinding, this));
    View ivMinus = speedBinding.ivMinus;
    Intrinsics.checkNotNullExpressionValue(ivMinus, "ivMinus");
    DecreaseSpeedAction decreaseAction = new DecreaseSpeedAction(this, speedBinding);
    // Tap and long press share one action object, and so do the two on ivPlus below.
    // The role of PlaybackClickListener kind 0 (its other kind reads trim members the trim screen
    // lacks): the action on a tap.
    ivMinus.setOnClickListener(v -> decreaseAction.invoke());
    ivMinus.setOnLongClickListener(new ActionLongClickListener(decreaseAction));

    View ivPlus = speedBinding.ivPlus;
    Intrinsics.checkNotNullExpressionValue(ivPlus, "ivPlus");
    IncreaseSpeedAction increaseAction = new IncreaseSpeedAction(this, speedBinding);
    ivPlus.setOnClickListener(v -> increaseAction.invoke());
    ivPlus.setOnLongClickListener(new ActionLongClickListener(increaseAction));

    SpeedChangeListener speedChangeListener = new SpeedChangeListener(this);
    CustomSeekBarSpeed speedSeekBar = speedBinding.speedSeekBar;
    // Slider movements reach SpeedChangeListener through this field, which is assigned directly
    // rather than through a setter.
    speedSeekBar.seekBarListener = speedChangeListener;
  }

  // Selects the given option and clears the selection of the other children,
  // except the done button, the close button and the title.
  public final void highlightSpeed(TextView textView) {
    // The target is marked first and the loop below skips it, so it stays selected while every
    // other eligible child is cleared.
    textView.setSelected(true);


    ViewGroup root = binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    int childIndex = ZERO_INDEX;

    int childCount = root.getChildCount();
    while (childIndex < childCount) {
      // childIndex advances before the child is read, so i walks from 0 to childCount minus 1;
      // with five children it visits indices 0 through 4.
      int i = childIndex++;
      View child = root.getChildAt(i);
      Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
      // Only direct children of binding.root are visited, so an option nested inside another view
      // group would keep its selection.
      if (!Intrinsics.areEqual(child, binding.ivDone) && !Intrinsics.areEqual(child, binding.closeButton) && !Intrinsics.areEqual(child, binding.titleText) && !Intrinsics.areEqual(child, textView)) {
        child.setSelected(false);
      }
    }
  }

  public final MergeViewModel getViewModel() {
    // The first call creates or fetches the view model through the activity, so the fragment must
    // be attached at that point.
    return (MergeViewModel) viewModel.getValue();
  }

  // Preset speeds select their own option; any other speed selects the custom one.
  public final void refreshSpeedUi() {
    Group groupSelections = binding.groupSelections;
    Intrinsics.checkNotNullExpressionValue(groupSelections, "groupSelections");
    // The reset shows the preset group and hides the custom slider group even when the current
    // speed is custom; in that case only the highlight moves to tvCustomSpeed.
    ViewUtils.visible(groupSelections);
    Group groupCustom = binding.groupCustom;
    Intrinsics.checkNotNullExpressionValue(groupCustom, "groupCustom");
    ViewUtils.invisible(groupCustom);

    float speed = getViewModel().playbackSpeed;
    // Exact float comparison works here because 0.5, 0.75, 1.0, 1.25, 1.5 and 2.0 are all exactly
    // representable in binary. A speed such as 1.1f matches none of them and falls through to the
    // custom branch.
    if (speed == 0.5f) {
      TextView tvHalfSpeed = binding.tvHalfSpeed;
      Intrinsics.checkNotNullExpressionValue(tvHalfSpeed, "tvHalfSpeed");
      highlightSpeed(tvHalfSpeed);
    } else if (speed == 0.75f) {
      TextView tvThreeQuarterSpeed = binding.tvThreeQuarterSpeed;
      Intrinsics.checkNotNullExpressionValue(tvThreeQuarterSpeed, "tvThreeQuarterSpeed");
      highlightSpeed(tvThreeQuarterSpeed);
    } else if (speed == 1.0f) {
      TextView tvDefaultSpeed = binding.tvDefaultSpeed;
      Intrinsics.checkNotNullExpressionValue(tvDefaultSpeed, "tvDefaultSpeed");
      highlightSpeed(tvDefaultSpeed);
    } else if (speed == 1.25f) {
      TextView tvOneAndQuarterSpeed = binding.tvOneAndQuarterSpeed;
      Intrinsics.checkNotNullExpressionValue(tvOneAndQuarterSpeed, "tvOneAndQuarterSpeed");
      highlightSpeed(tvOneAndQuarterSpeed);
    } else if (speed == 1.5f) {
      TextView tvOneAndHalfSpeed = binding.tvOneAndHalfSpeed;
      Intrinsics.checkNotNullExpressionValue(tvOneAndHalfSpeed, "tvOneAndHalfSpeed");
      highlightSpeed(tvOneAndHalfSpeed);
    } else if (speed == 2.0f) {
      TextView tvDoubleSpeed = binding.tvDoubleSpeed;
      Intrinsics.checkNotNullExpressionValue(tvDoubleSpeed, "tvDoubleSpeed");
      highlightSpeed(tvDoubleSpeed);
    } else {
      TextView tvCustomSpeed = binding.tvCustomSpeed;
      Intrinsics.checkNotNullExpressionValue(tvCustomSpeed, "tvCustomSpeed");
      highlightSpeed(tvCustomSpeed);
    }

    float currentSpeed = getViewModel().playbackSpeed;
    // The thumb is set for preset speeds too, so the slider always matches playbackSpeed whenever
    // it is shown.
    binding.speedSeekBar.setThumbProgress(currentSpeed);
  }

  @Override
  public final int getTheme() {
    // DialogFragment applies this style when it builds the dialog window.
    return R.style.BottomSheetDialogRequiredFragment;
  }
}
