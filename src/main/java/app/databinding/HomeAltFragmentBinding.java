package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_home_require_11_07 (HomeFragment's other layout), built by hand in the fragment. */
public final class HomeAltFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMerge;

  @NonNull
  public final ImageView ivPremiumMix;

  @NonNull
  public final ImageView ivTrim;

  @NonNull
  public final RecyclerView rvRingtoneCollection;

  @NonNull
  public final TextView tvMix;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvVideoMp3;

  /** The collection grid under the name FavoriteScrollObserver reads. */
  @NonNull
  public final RecyclerView favoriteRecycler;

  public HomeAltFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMerge, @NonNull ImageView ivPremiumMix, @NonNull ImageView ivTrim, @NonNull RecyclerView rvRingtoneCollection, @NonNull TextView tvMix, @NonNull TextView tvMore, @NonNull TextView tvOutput, @NonNull TextView tvVideoMp3) {
    this.rootView = rootView;
    this.ivMerge = ivMerge;
    this.ivPremiumMix = ivPremiumMix;
    this.ivTrim = ivTrim;
    this.rvRingtoneCollection = rvRingtoneCollection;
    this.favoriteRecycler = rvRingtoneCollection;
    this.tvMix = tvMix;
    this.tvMore = tvMore;
    this.tvOutput = tvOutput;
    this.tvVideoMp3 = tvVideoMp3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
