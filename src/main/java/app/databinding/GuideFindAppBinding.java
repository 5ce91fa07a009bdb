/*
 * Wraps a guide layout that has a ConstraintLayout root and one ImageView. inflate creates the
 * layout detached from any parent, then finds the image by id and stores both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valledex.daltavia.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class GuideFindAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public GuideFindAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFindAppBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.guide_find_app, null, false);
    // Each cast throws ClassCastException if the root or the element under R.id.image has another
    // type.
    return new GuideFindAppBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.image));
  }
}
