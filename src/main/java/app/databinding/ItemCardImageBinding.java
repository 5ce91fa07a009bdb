/*
 * Holds a CardView root and an ImageView, both passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ItemCardImageBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns this field.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivThumb;

  public ItemCardImageBinding(@NonNull CardView rootView, @NonNull ImageView ivThumb) {
    this.root = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
