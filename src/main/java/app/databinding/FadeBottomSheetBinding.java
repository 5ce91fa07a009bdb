/*
 * Binds the fade bottom sheet layout, which has two custom fade seek bars, their duration labels,
 * and close and done icons. inflate inflates the layout against an optional parent without
 * attaching it and verifies each required id beneath the root in a fixed order. It then passes the
 * found views to the constructor in that constructor's parameter order. Callers read the public
 * final fields and attach the view returned by getRoot themselves.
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
import com.valledex.daltavia.ui.component.trim.customview.CustomSeekBarFade;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FadeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomSeekBarFade fadeInSeekBar;

  @NonNull
  public final TextView fadeInDurationText;

  @NonNull
  public final CustomSeekBarFade fadeOutSeekBar;

  @NonNull
  public final TextView fadeOutDurationText;

  @NonNull
  public final ImageView doneButton;

  /**
   * Parameter order is close, done, fade-in bar, fade-out bar, fade-in duration, fade-out
   * duration. Adjacent parameters share types, so a swapped argument compiles silently and only
   * shows at runtime as the wrong view reacting.
   */
  public FadeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ImageView doneButton, @NonNull CustomSeekBarFade fadeInSeekBar,
      @NonNull CustomSeekBarFade fadeOutSeekBar, @NonNull TextView fadeInDurationText,
      @NonNull TextView fadeOutDurationText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fadeInSeekBar = fadeInSeekBar;
    this.fadeInDurationText = fadeInDurationText;
    this.fadeOutSeekBar = fadeOutSeekBar;
    this.fadeOutDurationText = fadeOutDurationText;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FadeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams suited to
    // that parent from the root's XML attributes while leaving the view unattached. With a null
    // parent, those attributes are not applied.
    View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_fade, parent, false);
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    // Breaking out keeps id at the first missing view and jumps to the throw. For instance, a
    // layout without seekBarFadeOut reports that id, and the text views after it are never looked
    // up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.seekBarFadeIn;
      CustomSeekBarFade seekBarFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFadeIn == null) {
        break missingId;
      }

      id = R.id.seekBarFadeOut;
      CustomSeekBarFade seekBarFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFadeOut == null) {
        break missingId;
      }

      id = R.id.tvFadeIn;
      TextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tvFadeInDur;
      TextView tvFadeInDur = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInDur == null) {
        break missingId;
      }

      id = R.id.tvFadeOut;
      TextView tvFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tvFadeOutDur;
      TextView tvFadeOutDur = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOutDur == null) {
        break missingId;
      }

      id = R.id.tvTitleFade;
      TextView tvTitleFade = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFade == null) {
        break missingId;
      }

      // The duration labels tvFadeInDur and tvFadeOutDur fill the two duration-text fields. The
      // cast requires the layout root to be a ConstraintLayout.
      return new FadeBottomSheetBinding((ConstraintLayout) rootView, ivClose, ivDone,
          seekBarFadeIn, seekBarFadeOut, tvFadeInDur, tvFadeOutDur);
    }
    // The id left over from the failed step is resolved to its resource name, so the
    // NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
