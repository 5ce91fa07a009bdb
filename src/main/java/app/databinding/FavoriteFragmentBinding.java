/*
 * Holds a root ConstraintLayout with two inner ConstraintLayouts and two RecyclerViews. inflate
 * builds it from favorite_fragment: it inflates the layout, finds each child by id, and passes the
 * four results to the constructor in field order. getRoot returns the root typed as
 * ConstraintLayout rather than View.
 */
package app.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.valledex.daltavia.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FavoriteFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  public FavoriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
  }

  /**
   * Java allows this override to narrow the return type to ConstraintLayout, since
   * ConstraintLayout is a View, so callers get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates favorite_fragment: favourites (first) and recents (second), each with its empty state. */
  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given and attachToParent is false, the parent supplies the layout params but
    // the view is not added to it. With a null parent, no layout params come from a parent.
    View root = inflater.inflate(R.layout.favorite_fragment, parent, attachToParent);
    // Each child is found with View.findViewById and passed straight on, so no missing-view
    // exception is raised here.
    return new FavoriteFragmentBinding((ConstraintLayout) root, root.findViewById(R.id.firstLayout),
        root.findViewById(R.id.secondLayout), root.findViewById(R.id.firstRecycler), root.findViewById(R.id.secondRecycler));
  }
}
