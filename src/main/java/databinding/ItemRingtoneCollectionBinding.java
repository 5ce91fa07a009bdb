package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** Binding of item_ringtone_collection, a collection card on the home tab, built by hand in app.ui.home.CollectionAdapter. */
public final class ItemRingtoneCollectionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /** The card under the name the adapter and holder read. */
  @NonNull
  public final View root;


  public ItemRingtoneCollectionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivPlaceholder, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlaceholder = ivPlaceholder;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
