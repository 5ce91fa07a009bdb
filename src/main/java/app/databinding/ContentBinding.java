/*
 * Groups an already-built content screen: a nested banner binding, three images, a list and a
 * title, all passed in by the caller because no inflate method exists here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ads.binding.BannerContainerBinding;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerContainerBinding content;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Callers must pass arguments in this order; the three ImageViews share a type, so swapping them
   * still compiles.
   */
  public ContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerBinding content, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor, not any view held inside content.
    return rootView;
  }
}
