package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valledex.daltavia.R;

/** Binding of item_collection, a recent row (app.collection.ui.CollectionAdapter). */
public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /** The row's root under the name the adapter reads. */
  @NonNull
  public final View root;

  public ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay, @NonNull ImageView ivBackground, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = rootView;
    this.btnPlay = btnPlay;
    this.ivBackground = ivBackground;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(root, id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new ItemCollectionBinding((ConstraintLayout) root, btnPlay, ivBackground, tvDuration, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
