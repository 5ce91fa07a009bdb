/*
 * Binds the playback speed bottom sheet: preset speed labels, a custom speed seek bar with minus
 * and plus adjusters, two constraint Groups, and close and done icons. inflate inflates the sheet
 * against an optional parent without attaching it, verifies fifteen required ids in order, and
 * constructs the binding. Each view except the title is reachable through two public final fields,
 * a descriptive name and a layout-id name. The constructor sets both to the same instance, so
 * either set can be read interchangeably.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.trim.customview.CustomAdjustBtnView;
import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarSpeed;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeedSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView customSpeedText;

  @NonNull
  public final Group customGroup;

  @NonNull
  public final TextView defaultSpeedText;

  @NonNull
  public final TextView doubleSpeedText;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final TextView halfSpeedText;

  @NonNull
  public final CustomAdjustBtnView minusButton;

  @NonNull
  public final TextView oneAndHalfSpeedText;

  @NonNull
  public final TextView oneAndQuarterSpeedText;

  @NonNull
  public final CustomAdjustBtnView plusButton;

  @NonNull
  public final Group selectionsGroup;

  @NonNull
  public final CustomSeekBarSpeed speedSeekBar;

  @NonNull
  public final TextView threeQuarterSpeedText;

  @NonNull
  public final TextView titleText;

  /** The same views under their layout ids, as the speed panel reads them. */
  public final ConstraintLayout rootLayout;
  /** The root as the merge's speed sheet reads it. */
  public final ConstraintLayout root;
  public final ImageView ivDone;
  public final ImageView ivClose;
  public final Group groupSelections;
  public final Group groupCustom;
  public final TextView tvHalfSpeed;
  public final TextView tvThreeQuarterSpeed;
  public final TextView tvDefaultSpeed;
  public final TextView tvOneAndQuarterSpeed;
  public final TextView tvOneAndHalfSpeed;
  public final TextView tvDoubleSpeed;
  public final TextView tvCustomSpeed;
  public final CustomAdjustBtnView ivMinus;
  public final CustomAdjustBtnView ivPlus;
  public final CustomSeekBarSpeed seekbarSpeed;

  /**
   * Parameters run groups first, then icons, adjusters, seek bar and eight TextViews, following
   * the alphabetical order of their layout ids. With eight same-typed TextViews in a row, a
   * misplaced argument compiles yet puts, say, the double-speed label where the half-speed one
   * belongs.
   */
  public SpeedSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group customGroup,
      @NonNull Group selectionsGroup, @NonNull ImageView closeButton,
      @NonNull ImageView doneButton, @NonNull CustomAdjustBtnView minusButton,
      @NonNull CustomAdjustBtnView plusButton, @NonNull CustomSeekBarSpeed speedSeekBar,
      @NonNull TextView customSpeedText, @NonNull TextView defaultSpeedText,
      @NonNull TextView doubleSpeedText, @NonNull TextView halfSpeedText,
      @NonNull TextView oneAndHalfSpeedText, @NonNull TextView oneAndQuarterSpeedText,
      @NonNull TextView threeQuarterSpeedText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customSpeedText = customSpeedText;
    this.customGroup = customGroup;
    this.defaultSpeedText = defaultSpeedText;
    this.doubleSpeedText = doubleSpeedText;
    this.doneButton = doneButton;
    this.halfSpeedText = halfSpeedText;
    this.minusButton = minusButton;
    this.oneAndHalfSpeedText = oneAndHalfSpeedText;
    this.oneAndQuarterSpeedText = oneAndQuarterSpeedText;
    this.plusButton = plusButton;
    this.selectionsGroup = selectionsGroup;
    this.speedSeekBar = speedSeekBar;
    this.threeQuarterSpeedText = threeQuarterSpeedText;
    this.titleText = titleText;
    // These assignments only copy references, and every field is final, so the alias and
    // descriptive field of a pair can never diverge.
    this.rootLayout = rootView;
    this.root = rootView;
    this.ivDone = doneButton;
    this.ivClose = closeButton;
    this.groupSelections = selectionsGroup;
    this.groupCustom = customGroup;
    this.tvHalfSpeed = halfSpeedText;
    this.tvThreeQuarterSpeed = threeQuarterSpeedText;
    this.tvDefaultSpeed = defaultSpeedText;
    this.tvOneAndQuarterSpeed = oneAndQuarterSpeedText;
    this.tvOneAndHalfSpeed = oneAndHalfSpeedText;
    this.tvDoubleSpeed = doubleSpeedText;
    this.tvCustomSpeed = customSpeedText;
    this.ivMinus = minusButton;
    this.ivPlus = plusButton;
    this.seekbarSpeed = speedSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With a non-null parent and attachToRoot false, the parent's LayoutParams type is applied to
    // the root's XML sizing while the sheet stays unattached, leaving attachment to the caller.
    View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_speed, parent, false);
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    // A break skips the return with id set to the failing lookup. Because ids are checked
    // alphabetically, a layout missing both ivPlus and tvHalfSpeed reports ivPlus.
    missingId: {
      id = R.id.groupCustom;
      Group groupCustom = ViewBindings.findChildViewById(rootView, id);
      if (groupCustom == null) {
        break missingId;
      }

      id = R.id.groupSelections;
      Group groupSelections = ViewBindings.findChildViewById(rootView, id);
      if (groupSelections == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      CustomAdjustBtnView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      CustomAdjustBtnView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.seekbarSpeed;
      CustomSeekBarSpeed seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.tvCustomSpeed;
      TextView tvCustomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSpeed == null) {
        break missingId;
      }

      id = R.id.tvDefaultSpeed;
      TextView tvDefaultSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSpeed == null) {
        break missingId;
      }

      id = R.id.tvDoubleSpeed;
      TextView tvDoubleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSpeed == null) {
        break missingId;
      }

      id = R.id.tvHalfSpeed;
      TextView tvHalfSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfSpeed == null) {
        break missingId;
      }

      id = R.id.tvOneAndHalfSpeed;
      TextView tvOneAndHalfSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAndHalfSpeed == null) {
        break missingId;
      }

      id = R.id.tvOneAndQuarterSpeed;
      TextView tvOneAndQuarterSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAndQuarterSpeed == null) {
        break missingId;
      }

      id = R.id.tvThreeQuarterSpeed;
      TextView tvThreeQuarterSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeQuarterSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitleSpeed;
      TextView tvTitleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpeed == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order here must match the
      // constructor exactly, because most neighbouring parameters share a type.
      return new SpeedSheetBinding((ConstraintLayout) rootView,
          groupCustom, groupSelections, ivClose, ivDone, ivMinus, ivPlus, seekbarSpeed,
          tvCustomSpeed, tvDefaultSpeed, tvDoubleSpeed, tvHalfSpeed, tvOneAndHalfSpeed,
          tvOneAndQuarterSpeed, tvThreeQuarterSpeed, tvTitleSpeed);
    }
    // Turns the int id into its resource name for the message, so a missing view is reported by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
