/*
 * Binds the music player screen: toolbar, thumbnail, a disc inside its own rotation layout,
 * playback icons, a position seek bar and time labels. inflate inflates the activity layout with
 * no parent, checks each of twelve required ids beneath the root in a fixed order, and builds the
 * binding. A missing view becomes a NullPointerException that names it. The root is exposed twice:
 * as a plain View through getRoot and as a ConstraintLayout through getRootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayMusicActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout rotationLayout;

  @NonNull
  public final TextView currentDurationText;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /** The rotating disc (ivMusicPlayer). */
  @NonNull
  public final ImageView ivDisc;

  /**
   * Parameter names differ from field names: nextButton becomes ivNext, durationSeekBar becomes
   * seekBar, nameText becomes tvTitle, and the disc is passed last. Five ImageViews sit side by
   * side, so argument order is the only guard against swapping play, next and previous.
   */
  public PlayMusicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rotationLayout,
      @NonNull ImageView nextButton, @NonNull ImageView playButton,
      @NonNull ImageView previousButton, @NonNull ImageView shareButton,
      @NonNull ImageView thumbnail, @NonNull SeekBar durationSeekBar,
      @NonNull Toolbar toolbar, @NonNull TextView currentDurationText,
      @NonNull TextView durationText, @NonNull TextView nameText, @NonNull ImageView ivDisc) {
    this.rootView = rootView;
    this.rotationLayout = rotationLayout;
    this.ivNext = nextButton;
    this.ivPlay = playButton;
    this.ivPre = previousButton;
    this.ivShare = shareButton;
    this.thumbnail = thumbnail;
    this.seekBar = durationSeekBar;
    this.toolbar = toolbar;
    this.currentDurationText = currentDurationText;
    this.tvDuration = durationText;
    this.tvTitle = nameText;
    this.ivDisc = ivDisc;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayMusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes from the XML are not turned into LayoutParams,
    // and the returned view stays detached until the caller attaches it.
    View rootView = inflater.inflate(R.layout.activity_play_music, null, false);
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    // Ids are tried in this order, so when several are absent the exception names the earliest
    // one. For example, a layout lacking both ivPlay and tvName reports ivPlay.
    missingId: {
      id = R.id.clRotation;
      ConstraintLayout clRotation = ViewBindings.findChildViewById(rootView, id);
      if (clRotation == null) {
        break missingId;
      }

      id = R.id.ivMusicPlayer;
      ImageView ivMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayer == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.sbDuration;
      SeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ivMusicPlayer is looked up second but passed last, to match the constructor's final ivDisc
      // parameter. tvName fills the tvTitle field.
      return new PlayMusicActivityBinding((ConstraintLayout) rootView, clRotation, ivNext,
          ivPlay, ivPre, ivShare, ivThumb, sbDuration, toolbar, tvCurrentDuration, tvDuration,
          tvName, ivMusicPlayer);
    }
    // This is reached only through a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use its
   * layout-specific API without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
