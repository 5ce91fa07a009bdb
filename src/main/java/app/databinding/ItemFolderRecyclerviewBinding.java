/*
 * Inflates one list row, checks four child views, and exposes the row root and three TextViews for
 * the date, size and title. inflate takes a parent ViewGroup so the row gets layout params from it
 * without being attached to it. root and csPresetItem both hold the inflated ConstraintLayout, so
 * either name can be used for clicks or styling.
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

public final class ItemFolderRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout csPresetItem;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  public ItemFolderRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvDate, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.csPresetItem = container;
    this.dateText = tvDate;
    this.sizeText = tvSize;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ItemFolderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent only supplies LayoutParams for the root, and the caller's
    // container adds the view itself.
    View rootView = inflater.inflate(R.layout.item_folder_recyclerview, parent, false);
    // The cast runs before any lookup, so a layout whose root is not a ConstraintLayout fails here
    // with ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // container is passed twice, filling both root and csPresetItem; ivThumb must exist but is
      // not stored.
      return new ItemFolderRecyclerviewBinding(container, container, tvDate, tvSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
