package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_home (HomeFragment, home_screen_type 1), built by hand in the fragment. */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMerge;

  @NonNull
  public final ImageView ivMix;

  @NonNull
  public final ImageView ivOutput;

  @NonNull
  public final ImageView ivPremiumMix;

  @NonNull
  public final ImageView ivTrim;

  @NonNull
  public final ImageView ivVideoMp3;

  @NonNull
  public final RecyclerView rvRingtoneCollection;

  @NonNull
  public final TextView tvMore;

  /** The collection strip under the name RecentScrollObserver reads. */
  @NonNull
  public final RecyclerView recentRecycler;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMerge, @NonNull ImageView ivMix, @NonNull ImageView ivOutput, @NonNull ImageView ivPremiumMix, @NonNull ImageView ivTrim, @NonNull ImageView ivVideoMp3, @NonNull RecyclerView rvRingtoneCollection, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMerge = ivMerge;
    this.ivMix = ivMix;
    this.ivOutput = ivOutput;
    this.ivPremiumMix = ivPremiumMix;
    this.ivTrim = ivTrim;
    this.ivVideoMp3 = ivVideoMp3;
    this.rvRingtoneCollection = rvRingtoneCollection;
    this.recentRecycler = rvRingtoneCollection;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
