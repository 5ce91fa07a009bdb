package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ads.binding.NativeAdContainerBinding;
import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.mix.customview.CustomMixView;
import com.valledex.daltavia.ui.component.mix.customview.MixHorizontalScrollView;

/**
 * Views of activity_mix (MixActivity). The mix pieces read some views under other names (the
 * second block), which point at the same views.
 */
public final class MixBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ImageView ivSave;
  @NonNull public final TextView tvDuration;
  @NonNull public final MixHorizontalScrollView svMix;
  @NonNull public final CustomMixView mixView;
  @NonNull public final ConstraintLayout clMix;
  @NonNull public final View ivSeekLine;
  @NonNull public final TextView tvNoData;
  @NonNull public final ImageView ivZoomOut;
  @NonNull public final ImageView ivToStart;
  @NonNull public final ImageView ivPlay;
  @NonNull public final ImageView ivToEnd;
  @NonNull public final ImageView ivZoomIn;
  @NonNull public final LinearLayout llBottom;
  @NonNull public final ImageView ivAddAudio;
  @NonNull public final TextView tvAddAudio;
  @NonNull public final ImageView ivProLogo;
  @NonNull public final TextView tvReplace;
  @NonNull public final TextView tvTrim;
  @NonNull public final TextView tvVolume;
  @NonNull public final TextView tvFade;
  @NonNull public final TextView tvDelete;
  @NonNull public final ImageView ivExitTrim;
  @NonNull public final ImageView ivConfirmTrim;
  @NonNull public final Group groupHideOnTrimActive;
  @NonNull public final Group groupShowOnTrimActive;
  @NonNull public final NativeAdContainerBinding nativeAds;
  @NonNull public final ImageView ivBlur;
  @NonNull public final FrameLayout fragmentBottom;

  @NonNull public final MixHorizontalScrollView mixScrollView;
  @NonNull public final MixHorizontalScrollView scrollView;
  @NonNull public final CustomMixView customMixView;
  @NonNull public final CustomMixView timeline;
  @NonNull public final TextView tvTime;
  @NonNull public final ImageView btnAction;

  private MixBinding(View view) {
    root = (ConstraintLayout) view;
    toolbar = view.findViewById(R.id.toolbar);
    ivSave = view.findViewById(R.id.ivSave);
    tvDuration = view.findViewById(R.id.tvDuration);
    svMix = view.findViewById(R.id.svMix);
    mixView = view.findViewById(R.id.mixView);
    clMix = view.findViewById(R.id.clMix);
    ivSeekLine = view.findViewById(R.id.ivSeekLine);
    tvNoData = view.findViewById(R.id.tvNoData);
    ivZoomOut = view.findViewById(R.id.ivZoomOut);
    ivToStart = view.findViewById(R.id.ivToStart);
    ivPlay = view.findViewById(R.id.ivPlay);
    ivToEnd = view.findViewById(R.id.ivToEnd);
    ivZoomIn = view.findViewById(R.id.ivZoomIn);
    llBottom = view.findViewById(R.id.llBottom);
    ivAddAudio = view.findViewById(R.id.ivAddAudio);
    tvAddAudio = view.findViewById(R.id.tvAddAudio);
    ivProLogo = view.findViewById(R.id.ivProLogo);
    tvReplace = view.findViewById(R.id.tvReplace);
    tvTrim = view.findViewById(R.id.tvTrim);
    tvVolume = view.findViewById(R.id.tvVolume);
    tvFade = view.findViewById(R.id.tvFade);
    tvDelete = view.findViewById(R.id.tvDelete);
    ivExitTrim = view.findViewById(R.id.ivExitTrim);
    ivConfirmTrim = view.findViewById(R.id.ivConfirmTrim);
    groupHideOnTrimActive = view.findViewById(R.id.groupHideOnTrimActive);
    groupShowOnTrimActive = view.findViewById(R.id.groupShowOnTrimActive);
    nativeAds = NativeAdContainerBinding.bind(view.findViewById(R.id.nativeAds));
    ivBlur = view.findViewById(R.id.ivBlur);
    fragmentBottom = view.findViewById(R.id.fragmentBottom);
    mixScrollView = svMix;
    scrollView = svMix;
    customMixView = mixView;
    timeline = mixView;
    tvTime = tvDuration;
    btnAction = ivSave;
  }

  @NonNull
  public static MixBinding inflate(@NonNull LayoutInflater inflater) {
    return new MixBinding(inflater.inflate(R.layout.activity_mix, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
