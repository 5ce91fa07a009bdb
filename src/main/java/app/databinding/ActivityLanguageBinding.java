/*
 * Inflates a layout, checks that its required views exist, and wraps the root, an ImageView, a
 * RecyclerView and a Toolbar in final fields. inflate is the only method that looks views up; the
 * constructor just stores what it receives. A missing view ends inflation with a
 * NullPointerException naming that view's resource ID. So a layout edit that drops or renames one
 * of these IDs fails on the first inflate instead of later, when a field is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final Toolbar toolbar;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDone,
      @NonNull RecyclerView rcvLanguage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.rcvLanguage = rcvLanguage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_language, null, false);
    // id is set before each lookup, so after a break out of the block it still holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.ivDone;
      ImageView ivDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The included native ad layout must contain its ad container.
      if ((FrameLayout) ViewBindings.findChildViewById(nativeAds, R.id.native_ad_container) == null) {
        String missingNativeId =
            nativeAds.getResources().getResourceName(R.id.native_ad_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingNativeId));
      }
      // The cast requires the nativeAds view itself to be a FrameLayout; any other type throws
      // ClassCastException here rather than the missing-view NullPointerException.
      FrameLayout nativeAdsLayout = (FrameLayout) nativeAds;

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, ivDone, rcvLanguage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
