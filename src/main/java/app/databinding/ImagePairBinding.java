/*
 * Binds a layout whose root is itself an ImageView, along with a second ImageView. Both views come
 * in through the constructor, and getRoot returns the root ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivImage2;

  public ImagePairBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage2) {
    this.rootView = rootView;
    this.ivImage2 = ivImage2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
