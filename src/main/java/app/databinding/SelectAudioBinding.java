/*
 * Binds an already inflated audio-selection layout. bind finds sixteen child ids from one array
 * and throws a NullPointerException naming the first id that is absent. It then casts each view by
 * its array position and passes it to the constructor, which only stores it. The view at index 10
 * is wrapped by LayoutPermissionBinding.bind, which runs its own id checks. Because ids map to
 * fields by position, the array order, the cast types and the constructor's parameter order must
 * change together.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SelectAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  /**
   * A nested binding built from the view found under R.id.layoutPermission, not a raw view.
   */
  @NonNull
  public final LayoutPermissionBinding permissionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Stores each argument in the field of the same position, with no checks. Validation happens
   * only in bind.
   */
  public SelectAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull EditText searchField,
      @NonNull FrameLayout adFrame, @NonNull FrameLayout contentFrame, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix,
      @NonNull LayoutPermissionBinding permissionLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.searchField = searchField;
    this.adFrame = adFrame;
    this.contentFrame = contentFrame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.permissionLayout = permissionLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds activity_select_audio, its views looked up by id in the order of the fields. */
  @NonNull
  public static SelectAudioBinding bind(@NonNull View rootView) {
    // Index i of this array becomes views[i]. For example, csSearch at index 0 becomes innerLayout
    // and edtSearch at index 1 becomes searchField, while tvGuide, tvNoData and tvTitle at indexes
    // 13 to 15 become textOne, textTwo and textThree.
    int[] ids = {com.valledex.daltavia.R.id.csSearch, com.valledex.daltavia.R.id.edtSearch,
        com.valledex.daltavia.R.id.frAds, com.valledex.daltavia.R.id.fragment, com.valledex.daltavia.R.id.ivBack,
        com.valledex.daltavia.R.id.ivBackSearch, com.valledex.daltavia.R.id.ivBlur, com.valledex.daltavia.R.id.ivClose,
        com.valledex.daltavia.R.id.ivFolder, com.valledex.daltavia.R.id.ivSearch,
        com.valledex.daltavia.R.id.layoutPermission, com.valledex.daltavia.R.id.progressBar,
        com.valledex.daltavia.R.id.rvSelectAudio, com.valledex.daltavia.R.id.tvGuide,
        com.valledex.daltavia.R.id.tvNoData, com.valledex.daltavia.R.id.tvTitle};
    // When the loop finishes, every slot is non-null, because a null lookup throws before any
    // later id is checked.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // For example, if edtSearch is absent, only csSearch has been checked before it, and the
        // message ends with the resource name of edtSearch.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast throws ClassCastException if the element under that id has a different type. The
    // call on views[10] can also throw its own NullPointerException when the permission layout
    // lacks one of its children.
    return new SelectAudioBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (EditText) views[1],
        (FrameLayout) views[2], (FrameLayout) views[3], (ImageView) views[4], (ImageView) views[5],
        (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9],
        LayoutPermissionBinding.bind(views[10]), (ProgressBar) views[11], (RecyclerView) views[12],
        (TextView) views[13], (TextView) views[14], (TextView) views[15]);
  }
}
