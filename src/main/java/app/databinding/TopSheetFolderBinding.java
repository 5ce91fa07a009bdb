/*
 * Inflates the folder top sheet and binds its overlay and folder list. inflate uses the given
 * parent for layout params without attaching the view. It checks overlay, then rvFolder, and
 * throws a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBindings;

public final class TopSheetFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout overlay;

  /**
   * Holds the RecyclerView with id rvFolder, which the constructor receives as rvFolder and stores
   * under this name.
   */
  @NonNull
  public final RecyclerView folderList;

  public TopSheetFolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout overlay,
      @NonNull RecyclerView rvFolder) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.folderList = rvFolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSheetFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null, in which case the root's layout_ attributes are not applied; a non-null
    // parent only supplies params, and the view is returned unattached because attach is false.
    View root = inflater.inflate(R.layout.fragment_top_sheet_folder, parent, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      id = R.id.overlay;
      FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rvFolder;
      RecyclerView rvFolder = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvFolder == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout and overlay to be a FrameLayout, or a
      // ClassCastException replaces the missing-id message.
      return new TopSheetFolderBinding((ConstraintLayout) root, overlay, rvFolder);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
