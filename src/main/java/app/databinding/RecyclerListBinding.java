/*
 * Pairs a ConstraintLayout root with a single RecyclerView, stored as rvTotal, and returns the
 * root from getRoot. Both views come prebuilt through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTotal;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.rvTotal = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
