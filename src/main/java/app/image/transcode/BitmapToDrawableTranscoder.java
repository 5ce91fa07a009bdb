package app.image.transcode;

import a8.d0_2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r7.i_2;

import t7.w;

/**
 * Wraps a bitmap resource as a BitmapDrawable resource using the Resources given here.
 */
public final class  BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapToDrawableTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  @Nullable
  @Override
  public final w<BitmapDrawable> transcode(
          @NonNull w<Bitmap> toTranscode,
          @NonNull i_2 options
  ) {
    // A null input yields null instead of an exception, despite the NonNull annotation.
    if (toTranscode == null) return null;

    return new d0_2(resources, toTranscode);
  }
}
