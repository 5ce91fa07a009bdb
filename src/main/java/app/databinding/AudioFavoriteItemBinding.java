/*
 * Wraps one inflated favourite-audio row and finds its four child views once, so callers can reach
 * them through fields instead of repeated lookups. Either inflate overload ends in the
 * two-argument one. That method inflates the row layout, checks each required id in turn and
 * builds the binding. A missing id stops it with an exception that names the id. The second group
 * of fields holds the very same view objects as the first, so both names reach one view.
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
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBindings;

public final class AudioFavoriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /** The same views under the names CollectionViewHolder and loadDuration read. */
  @NonNull
  public final ImageView avatar;

  /**
   * playPause is the ivPlayPause view itself, so changing its icon changes what ivPlayPause shows.
   */
  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView titleText;

  /**
   * tvDuration is the same TextView as tvSize, so text written through one replaces text written
   * through the other.
   */
  @NonNull
  public final TextView tvDuration;

  public AudioFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPlayPause, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlayPause = ivPlayPause;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.avatar = ivAvatar;
    this.playPause = ivPlayPause;
    this.titleText = tvTitle;
    this.tvDuration = tvSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The three-argument form the favourite list calls; the row is never attached here. */
  @NonNull
  public static AudioFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static AudioFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attach set to false lets the parent supply layout params for the row
    // while the row stays detached.
    View root = inflater.inflate(R.layout.item_audio_favorite_recyclerview, parent, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id message.
      return new AudioFavoriteItemBinding((ConstraintLayout) root, ivAvatar, ivPlayPause,
          tvSize, tvTitle);
    }
    // id still holds the last id tried, so if tvSize is absent the message ends with that entry's
    // full resource name, such as pkg:id/tvSize.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
