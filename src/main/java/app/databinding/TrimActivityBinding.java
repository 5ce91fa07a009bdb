package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ads.binding.NativeAdContainerBinding;
import com.valledex.daltavia.ui.component.trim.customview.CustomAdjustBtnView;
import com.valledex.daltavia.ui.component.trim.customview.CustomHorizontalScrollView;
import com.valledex.daltavia.ui.component.trim.customview.CustomWaveView;

/**
 * Views of activity_trim, built by TrimActivity's lazy inflater. The trim helpers read some views
 * under other names (the second block), which point at the same views.
 */
public final class TrimActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ConstraintLayout clTop;
  @NonNull
  public final LinearLayout flSpeed;
  @NonNull
  public final FrameLayout fragmentBottom;
  @NonNull
  public final ImageView ivBlur;
  @NonNull
  public final CustomAdjustBtnView ivLeftMinus;
  @NonNull
  public final CustomAdjustBtnView ivLeftPlus;
  @NonNull
  public final ImageView ivLeftSlider;
  @NonNull
  public final ImageView ivPlay;
  @NonNull
  public final CustomAdjustBtnView ivRightMinus;
  @NonNull
  public final CustomAdjustBtnView ivRightPlus;
  @NonNull
  public final ImageView ivRightSlider;
  @NonNull
  public final ImageView ivSave;
  @NonNull
  public final ImageView ivToEnd;
  @NonNull
  public final ImageView ivToStart;
  @NonNull
  public final ImageView ivZoomIn;
  @NonNull
  public final ImageView ivZoomOut;
  @NonNull
  public final NativeAdContainerBinding nativeAds;
  @NonNull
  public final ScrollView svTop;
  @NonNull
  public final CustomHorizontalScrollView svTrimView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvDuration;
  @NonNull
  public final TextView tvFade;
  @NonNull
  public final TextView tvLeftAmount;
  @NonNull
  public final TextView tvRightAmount;
  @NonNull
  public final TextView tvSpeed;
  @NonNull
  public final TextView tvTrimMiddle;
  @NonNull
  public final TextView tvTrimSides;
  @NonNull
  public final TextView tvVolume;
  @NonNull
  public final CustomWaveView waveView;
  public final ImageView leftOffsetView;
  public final ImageView rightOffsetView;
  public final CustomHorizontalScrollView slider;
  public final CustomHorizontalScrollView rangeView;
  public final CustomHorizontalScrollView rangeSeekBar;
  public final CustomWaveView waveformView;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout rootLayout;
  public final TextView defaultModeButton;
  public final TextView firstOption;
  public final TextView customModeButton;
  public final TextView secondOption;

  public TrimActivityBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clTop, @NonNull LinearLayout flSpeed, @NonNull FrameLayout fragmentBottom, @NonNull ImageView ivBlur, @NonNull CustomAdjustBtnView ivLeftMinus, @NonNull CustomAdjustBtnView ivLeftPlus, @NonNull ImageView ivLeftSlider, @NonNull ImageView ivPlay, @NonNull CustomAdjustBtnView ivRightMinus, @NonNull CustomAdjustBtnView ivRightPlus, @NonNull ImageView ivRightSlider, @NonNull ImageView ivSave, @NonNull ImageView ivToEnd, @NonNull ImageView ivToStart, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut, @NonNull NativeAdContainerBinding nativeAds, @NonNull ScrollView svTop, @NonNull CustomHorizontalScrollView svTrimView, @NonNull Toolbar toolbar, @NonNull TextView tvDuration, @NonNull TextView tvFade, @NonNull TextView tvLeftAmount, @NonNull TextView tvRightAmount, @NonNull TextView tvSpeed, @NonNull TextView tvTrimMiddle, @NonNull TextView tvTrimSides, @NonNull TextView tvVolume, @NonNull CustomWaveView waveView) {
    this.root = root;
    this.clTop = clTop;
    this.flSpeed = flSpeed;
    this.fragmentBottom = fragmentBottom;
    this.ivBlur = ivBlur;
    this.ivLeftMinus = ivLeftMinus;
    this.ivLeftPlus = ivLeftPlus;
    this.ivLeftSlider = ivLeftSlider;
    this.ivPlay = ivPlay;
    this.ivRightMinus = ivRightMinus;
    this.ivRightPlus = ivRightPlus;
    this.ivRightSlider = ivRightSlider;
    this.ivSave = ivSave;
    this.ivToEnd = ivToEnd;
    this.ivToStart = ivToStart;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.nativeAds = nativeAds;
    this.svTop = svTop;
    this.svTrimView = svTrimView;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvFade = tvFade;
    this.tvLeftAmount = tvLeftAmount;
    this.tvRightAmount = tvRightAmount;
    this.tvSpeed = tvSpeed;
    this.tvTrimMiddle = tvTrimMiddle;
    this.tvTrimSides = tvTrimSides;
    this.tvVolume = tvVolume;
    this.waveView = waveView;
    this.leftOffsetView = ivLeftSlider;
    this.rightOffsetView = ivRightSlider;
    this.slider = svTrimView;
    this.rangeView = svTrimView;
    this.rangeSeekBar = svTrimView;
    this.waveformView = waveView;
    this.contentLayout = clTop;
    this.rootLayout = root;
    this.defaultModeButton = tvTrimSides;
    this.firstOption = tvTrimSides;
    this.customModeButton = tvTrimMiddle;
    this.secondOption = tvTrimMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
