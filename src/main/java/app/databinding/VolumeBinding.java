/*
 * Holds the views of a volume panel inflated from fragment_bottom_sheet_trim: a
 * CustomBarChartVolume, a CustomSeekBar2 and four ImageViews. inflate creates the layout without
 * attaching it and checks seven ids in order. It throws a NullPointerException naming the first id
 * that is missing. Otherwise it passes six of the found views to the constructor, which only
 * stores them.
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

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.trim.volume.CustomBarChartVolume;
import com.valledex.daltavia.ui.component.trim.volume.CustomSeekBar2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBarChartVolume barChart;

  @NonNull
  public final CustomSeekBar2 seekBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivSum;

  public VolumeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBarChartVolume barChart,
      @NonNull CustomSeekBar2 seekBar, @NonNull ImageView ivClose, @NonNull ImageView ivDone,
      @NonNull ImageView ivMinus, @NonNull ImageView ivSum) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.seekBar = seekBar;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivMinus = ivMinus;
    this.ivSum = ivSum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies only layout params. Because attachToRoot is false, the root stays
    // detached, and the caller must add the view that getRoot returns.
    View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_trim, parent, false);
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids differ from the field names: R.id.custom fills barChart and
      // R.id.customSeekBar fills seekBar.
      id = R.id.custom;
      CustomBarChartVolume barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.customSeekBar;
      CustomSeekBar2 seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivSum;
      ImageView ivSum = ViewBindings.findChildViewById(rootView, id);
      if (ivSum == null) {
        break missingId;
      }

      // tvTitleFade must be present for inflate to succeed, even though it is not passed to the
      // constructor.
      id = R.id.tvTitleFade;
      TextView tvTitleFade = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFade == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new VolumeBinding((ConstraintLayout) rootView, barChart, seekBar, ivClose, ivDone,
          ivMinus, ivSum);
    }
    // For example, if ivDone is absent, the four earlier lookups have succeeded and id is
    // R.id.ivDone, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
