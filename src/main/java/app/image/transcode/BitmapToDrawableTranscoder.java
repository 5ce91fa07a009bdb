/*
 * Wraps a bitmap resource as a BitmapDrawable resource built with the given Resources, without
 * copying or encoding any pixels; a null input yields null.
 */
package app.image.transcode;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class  BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapToDrawableTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  @Nullable
  @Override
  public final Resource<BitmapDrawable> transcode(
          @NonNull Resource<Bitmap> toTranscode,
          @NonNull Options options
  ) {
    if (toTranscode == null) return null;

    // resources supplies the display density the BitmapDrawable is built with, so the same bitmap
    // can draw at different sizes on different screens.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
