package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ads.binding.NativeAdContainerBinding;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.merge.customview.CustomMergeView;
import com.valledex.daltavia.ui.component.merge.customview.MergeHorizontalScrollView;

/**
 * The merge editor's views (activity_merge). The pieces read the same view under several names:
 * the timeline (mergeScrollView, blockEditor, waveMerge), its block container (clMerge, blockContainer), the
 * ruler (mergeView, viewContent, waveContainer), the total time (tvLinearRepeat, tvTotalDuration) and the save button
 * (rlToolbar, btnMerge).
 */
public final class MergeBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ConstraintLayout layoutRoot;
  /** The timeline's content (clMerge), measured against the root when the native ad takes its place. */
  @NonNull public final ConstraintLayout layoutContent;
  @NonNull public final NativeAdContainerBinding nativeAds;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView playButton;
  @NonNull public final ImageView ivPrevious;
  @NonNull public final ImageView ivAddAudio;
  @NonNull public final ImageView ivZoomIn;
  @NonNull public final ImageView ivZoomOut;
  @NonNull public final ImageView ivPremiumIcon;
  @NonNull public final MergeHorizontalScrollView mergeScrollView;
  @NonNull public final MergeHorizontalScrollView blockEditor;
  @NonNull public final MergeHorizontalScrollView waveMerge;
  @NonNull public final ConstraintLayout clMerge;
  @NonNull public final ConstraintLayout blockContainer;
  @NonNull public final CustomMergeView mergeView;
  @NonNull public final CustomMergeView viewContent;
  @NonNull public final CustomMergeView waveContainer;
  @NonNull public final TextView tvLinearRepeat;
  @NonNull public final TextView tvTotalDuration;
  @NonNull public final TextView rlToolbar;
  @NonNull public final TextView btnMerge;
  @NonNull public final LinearLayout llBottom;
  @NonNull public final TextView tvSpeed;
  @NonNull public final TextView tvReplace;
  @NonNull public final TextView tvTrim;
  @NonNull public final TextView tvFade;
  @NonNull public final TextView tvVolume;
  @NonNull public final ImageView ivExitTrim;
  @NonNull public final ImageView ivConfirmTrim;
  @NonNull public final Group groupHideOnTrimActive;
  @NonNull public final Group groupShowOnTrimActive;

  private MergeBinding(@NonNull View rootView) {
    root = (ConstraintLayout) rootView;
    layoutRoot = root;
    nativeAds = NativeAdContainerBinding.bind(rootView.findViewById(R.id.nativeAds));
    ivBack = rootView.findViewById(R.id.ivBack);
    playButton = rootView.findViewById(R.id.ivPlay);
    ivPrevious = rootView.findViewById(R.id.ivPrevious);
    ivAddAudio = rootView.findViewById(R.id.ivAddAudio);
    ivZoomIn = rootView.findViewById(R.id.ivZoomIn);
    ivZoomOut = rootView.findViewById(R.id.ivZoomOut);
    ivPremiumIcon = rootView.findViewById(R.id.ivPremiumIcon);
    mergeScrollView = rootView.findViewById(R.id.waveMerge);
    blockEditor = mergeScrollView;
    waveMerge = mergeScrollView;
    clMerge = rootView.findViewById(R.id.clMerge);
    blockContainer = clMerge;
    layoutContent = clMerge;
    mergeView = rootView.findViewById(R.id.mergeView);
    viewContent = mergeView;
    waveContainer = mergeView;
    tvLinearRepeat = rootView.findViewById(R.id.tvTotalDuration);
    tvTotalDuration = tvLinearRepeat;
    rlToolbar = rootView.findViewById(R.id.btnMerge);
    btnMerge = rlToolbar;
    llBottom = rootView.findViewById(R.id.llBottom);
    tvSpeed = rootView.findViewById(R.id.tvSpeed);
    tvReplace = rootView.findViewById(R.id.tvReplace);
    tvTrim = rootView.findViewById(R.id.tvTrim);
    tvFade = rootView.findViewById(R.id.tvFade);
    tvVolume = rootView.findViewById(R.id.tvVolume);
    ivExitTrim = rootView.findViewById(R.id.ivExitTrim);
    ivConfirmTrim = rootView.findViewById(R.id.ivConfirmTrim);
    groupHideOnTrimActive = rootView.findViewById(R.id.groupHideOnTrimActive);
    groupShowOnTrimActive = rootView.findViewById(R.id.groupShowOnTrimActive);
  }

  @NonNull
  public static MergeBinding inflate(@NonNull LayoutInflater inflater) {
    return new MergeBinding(inflater.inflate(R.layout.activity_merge, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
