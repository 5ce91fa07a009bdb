/*
 * Groups a ConstraintLayout root with an inner ConstraintLayout, a zoomable PhotoView, a
 * SquareView, a Toolbar and a TextView, so callers reach them through fields. Nothing is looked up
 * here; the caller passes every view in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.ui.component.crop.SquareView;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class CropViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final PhotoView ivThumb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final SquareView viewSquare;

  /**
   * The parameter names differ from the fields: container becomes clImage, photoView becomes
   * ivThumb, tvLabel becomes tvSave and viewCrop becomes viewSquare.
   */
  public CropViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull PhotoView photoView, @NonNull Toolbar toolbar, @NonNull TextView tvLabel,
      @NonNull SquareView viewCrop) {
    this.rootView = rootView;
    this.clImage = container;
    this.ivThumb = photoView;
    this.toolbar = toolbar;
    this.tvSave = tvLabel;
    this.viewSquare = viewCrop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
