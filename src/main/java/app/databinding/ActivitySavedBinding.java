/*
 * Holds direct references to the views of the activity_saved layout, so callers can reach each
 * view without looking it up again. inflate is the way in: it inflates the layout with no parent,
 * checks each expected child id in a fixed order, and passes the views it finds to the
 * constructor, which only stores them. If an id is absent, inflation stops at that view and a
 * NullPointerException names its resource. getRoot and getRootLayout return the same root object,
 * one typed as View for the ViewBinding contract and one as ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.daltavia.R;

import ads.binding.NativeAdContainerBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySavedBinding implements ViewBinding {
  /**
   * Root of the inflated layout. inflate casts the inflated view to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgFile;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetCall;

  @NonNull
  public final LottieAnimationView laProcess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameSound;

  @NonNull
  public final TextView tvOpenWith;

  /**
   * Looked up under R.id.tvPro and held as an ImageView, so the layout element with that id must
   * be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvPro;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSetCall;

  @NonNull
  public final TextView tvSetRingtone;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewAlpha;

  public ActivitySavedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgFile,
      @NonNull ImageView ivHome, @NonNull ImageView ivIcon, @NonNull ImageView ivSetCall,
      @NonNull LottieAnimationView laProcess, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangeCover, @NonNull TextView tvDuration, @NonNull TextView tvNameSound,
      @NonNull TextView tvOpenWith, @NonNull ImageView tvPro, @NonNull TextView tvProcess,
      @NonNull TextView tvRename, @NonNull TextView tvSetCall, @NonNull TextView tvSetRingtone,
      @NonNull TextView tvShare, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.ivBgFile = ivBgFile;
    this.ivHome = ivHome;
    this.ivIcon = ivIcon;
    this.ivSetCall = ivSetCall;
    this.laProcess = laProcess;
    this.toolbar = toolbar;
    this.tvChangeCover = tvChangeCover;
    this.tvDuration = tvDuration;
    this.tvNameSound = tvNameSound;
    this.tvOpenWith = tvOpenWith;
    this.tvPro = tvPro;
    this.tvProcess = tvProcess;
    this.tvRename = tvRename;
    this.tvSetCall = tvSetCall;
    this.tvSetRingtone = tvSetRingtone;
    this.tvShare = tvShare;
    this.viewAlpha = viewAlpha;
  }

  /**
   * Returns the same object as getRoot, typed so callers can use ConstraintLayout methods without
   * a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the inflater returns the layout's own detached
   * root, and the caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_saved, null, false);
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the id that failed. For example, if
    // ivBgFile is found but ivHome is not, id is R.id.ivHome when the code after the block runs.
    missingId: {
      id = R.id.ivBgFile;
      ImageView ivBgFile = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFile == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSetCall;
      ImageView ivSetCall = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCall == null) {
        break missingId;
      }

      id = R.id.laProcess;
      LottieAnimationView laProcess = ViewBindings.findChildViewById(rootView, id);
      if (laProcess == null) {
        break missingId;
      }

      // The ad container is required like the other views, and it is handed to
      // NativeAdContainerBinding.bind once it is found.
      id = R.id.nativeAds;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdContainerBinding.bind(nativeAds);

      // The progressBar and titleToolbar ids must both be present for inflate to succeed, even
      // though no field of this class holds either view.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangeCover;
      TextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameSound;
      TextView tvNameSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSound == null) {
        break missingId;
      }

      id = R.id.tvOpenWith;
      TextView tvOpenWith = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWith == null) {
        break missingId;
      }

      id = R.id.tvPro;
      ImageView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvSetCall;
      TextView tvSetCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCall == null) {
        break missingId;
      }

      id = R.id.tvSetRingtone;
      TextView tvSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRingtone == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewAlpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivitySavedBinding((ConstraintLayout) rootView, ivBgFile, ivHome, ivIcon,
          ivSetCall, laProcess, toolbar, tvChangeCover, tvDuration, tvNameSound, tvOpenWith, tvPro,
          tvProcess, tvRename, tvSetCall, tvSetRingtone, tvShare, viewAlpha);
    }
    // Turns the failed id into its "package:id/name" resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
