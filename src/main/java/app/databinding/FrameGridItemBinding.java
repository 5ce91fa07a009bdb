/*
 * Holds a FrameLayout root with an inner FrameLayout, two ImageViews and a TextView. The caller
 * supplies each view to the constructor, and getRoot returns the outer frame. The root and fmView
 * arrive as separate parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final TextView tvHint;

  public FrameGridItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmView,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.fmView = fmView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
