/*
 * Inflates a list row with two ImageViews and two TextViews and exposes them as final fields. Two
 * of the views are also published under a second name: checkedIcon is ivChecked and ivThumbnail is
 * ivThumb, each set from the same constructor argument. When the binding comes from inflate,
 * rootView and container are both the inflated ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMergeRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  public ItemMergeRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivChecked,
      @NonNull ImageView ivThumb, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivChecked = ivChecked;
    this.ivThumb = ivThumb;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    // These alias fields are final and declared further down; Java still lets the constructor
    // assign them, and each must be assigned exactly once here.
    this.checkedIcon = ivChecked;
    this.ivThumbnail = ivThumb;
  }

  /** The names the mix picker's holder and listeners read the check and the cover by. */
  @NonNull
  public final ImageView checkedIcon;

  /**
   * Same ImageView as ivThumb.
   */
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public static ItemMergeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false gives the row LayoutParams from that container
    // without adding the row to it.
    View rootView = inflater.inflate(R.layout.item_merge_recyclerview, parent, false);
    int id;
    missingId: {
      // The cast sits inside the block, but nothing there guards it; a root that is not a
      // ConstraintLayout throws ClassCastException before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMergeRecyclerviewBinding(container, container, ivChecked, ivThumb, tvSize,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
