/*
 * Binds the audio conversion screen. inflate reads the activity layout with no parent and resolves
 * nine child ids in a fixed order. If all are present, it builds a binding holding eight of them
 * plus the root. The first absent id stops the search and is reported by resource name in a
 * NullPointerException. Field names do not follow the ids, so the constructor call is where each
 * id meets its field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBindings;

public final class ConvertAudioActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LottieAnimationView processAnimation;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView processText;

  /**
   * Typed as a plain View because its lookup is not cast, so a view of any type with that id
   * satisfies it.
   */
  @NonNull
  public final View overlayView;

  public ConvertAudioActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeIcon, @NonNull LottieAnimationView processAnimation,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar, @NonNull TextView countText,
      @NonNull TextView noDataText, @NonNull TextView processText, @NonNull View overlayView) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.processAnimation = processAnimation;
    this.list = list;
    this.toolbar = toolbar;
    this.countText = countText;
    this.noDataText = noDataText;
    this.processText = processText;
    this.overlayView = overlayView;
  }

  /**
   * Returns the same object as getRoot but typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved into layout params when
    // it is inflated.
    View root = inflater.inflate(R.layout.activity_convert_audio, null, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      id = R.id.ivHome;
      ImageView ivHome = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.laProcess;
      LottieAnimationView laProcess = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (laProcess == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvAudio == null) {
        break missingId;
      }

      // The toolbar title text must be present for inflate to succeed, though no field keeps it.
      id = R.id.titleToolbar;
      TextView titleToolbar = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The layout's toolbar must carry this id, or inflate throws.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountItemConvert;
      TextView tvCountItemConvert = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCountItemConvert == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProcess == null) {
        break missingId;
      }

      // This lookup, unlike the others, has no cast, so only absence can fail it; a view of the
      // wrong type cannot.
      id = R.id.viewAlpha;
      View viewAlpha = ViewBindings.findChildViewById(root, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The argument order maps ivHome to homeIcon, laProcess to processAnimation, rvAudio to
      // list, tvCountItemConvert to countText, tvNoData to noDataText, tvProcess to processText
      // and viewAlpha to overlayView.
      return new ConvertAudioActivityBinding((ConstraintLayout) root, ivHome, laProcess, rvAudio,
          toolbar, tvCountItemConvert, tvNoData, tvProcess, viewAlpha);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
