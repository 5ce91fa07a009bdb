package databinding;

import app.databinding.LayoutPermissionBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/** Views of activity_select_audio_mix, the mix picker (SelectAudioMixActivity). */
public final class SelectAudioMixBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView ivBack;
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView ivClose;
  @NonNull public final ImageView ivSearch;
  @NonNull public final ImageView ivFilter;
  @NonNull public final ImageView ivBlur;
  @NonNull public final TextView tvGuide;
  @NonNull public final RecyclerView rvSelectAudio;
  @NonNull public final TextView tvNoData;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ConstraintLayout csBgTotalFilesSelected;
  @NonNull public final TextView tvNumberSelectedTotal;
  @NonNull public final TextView tvNext;
  @NonNull public final LayoutPermissionBinding layoutPermission;

  private SelectAudioMixBinding(View root) {
    this.root = (ConstraintLayout) root;
    ivBack = root.findViewById(R.id.ivBack);
    etSearch = root.findViewById(R.id.etSearch);
    ivClose = root.findViewById(R.id.ivClose);
    ivSearch = root.findViewById(R.id.ivSearch);
    ivFilter = root.findViewById(R.id.ivFilter);
    ivBlur = root.findViewById(R.id.ivBlur);
    tvGuide = root.findViewById(R.id.tvGuide);
    rvSelectAudio = root.findViewById(R.id.rvSelectAudio);
    tvNoData = root.findViewById(R.id.tvNoData);
    progressBar = root.findViewById(R.id.progressBar);
    csBgTotalFilesSelected = root.findViewById(R.id.csBgTotalFilesSelected);
    tvNumberSelectedTotal = root.findViewById(R.id.tvNumberSelectedTotal);
    tvNext = root.findViewById(R.id.tvNext);
    layoutPermission = LayoutPermissionBinding.bind(root.findViewById(R.id.layoutPermission));
  }

  @NonNull
  public static SelectAudioMixBinding inflate(@NonNull LayoutInflater inflater) {
    return new SelectAudioMixBinding(inflater.inflate(R.layout.activity_select_audio_mix, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
