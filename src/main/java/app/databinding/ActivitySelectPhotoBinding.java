/*
 * Holds the views of a photo-selection screen: the root, a nested permission-layout binding, a
 * RecyclerView, a toolbar and a no-data text. It has only a constructor, so whoever builds it must
 * find these views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutPermissionBinding layoutPermission;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters map by position, not by name: permissionLayout goes to layoutPermission,
   * recyclerView to rvPhoto, and titleText to tvNoData.
   */
  public ActivitySelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPermissionBinding permissionLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutPermission = permissionLayout;
    this.rvPhoto = recyclerView;
    this.toolbar = toolbar;
    this.tvNoData = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
