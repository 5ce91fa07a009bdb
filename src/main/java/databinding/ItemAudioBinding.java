package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one row of the audio picker (item_recyclerview); the root is also the clickable csPresetItem. */
public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout csPresetItem;
  @NonNull
  public final ImageView ivThumb;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final TextView tvTitle;

  public ItemAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout csPresetItem,
      @NonNull ImageView ivThumb, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csPresetItem = csPresetItem;
    this.ivThumb = ivThumb;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
