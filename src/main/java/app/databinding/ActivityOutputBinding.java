package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/**
 * Binding for activity_output (OutputActivity): the list of saved outputs and the toolbar's select
 * mode icons.
 */
public final class ActivityOutputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  public final Toolbar toolbar;
  public final RecyclerView rvAudio;
  public final ImageView ivSelectMode;
  public final ImageView ivPremium;
  public final ImageView ivDelete;
  public final ImageView ivShare;
  public final ImageView ivSelectAll;
  public final TextView tvNoData;
  public final ProgressBar progressBar;
  public final LayoutPermissionBinding layoutPermission;

  private ActivityOutputBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    rvAudio = rootView.findViewById(R.id.rvAudio);
    ivSelectMode = rootView.findViewById(R.id.ivSelectMode);
    ivPremium = rootView.findViewById(R.id.ivPremium);
    ivDelete = rootView.findViewById(R.id.ivDelete);
    ivShare = rootView.findViewById(R.id.ivShare);
    ivSelectAll = rootView.findViewById(R.id.ivSelectAll);
    tvNoData = rootView.findViewById(R.id.tvNoData);
    progressBar = rootView.findViewById(R.id.progressBar);
    layoutPermission = LayoutPermissionBinding.bind(rootView.findViewById(R.id.layoutPermission));
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityOutputBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_output, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
