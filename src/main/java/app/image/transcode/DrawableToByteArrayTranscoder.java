/*
 * Turns a drawable resource into bytes according to its runtime type. A BitmapDrawable's bitmap
 * goes through the JPEG bitmap transcoder, a GifDrawable goes through the GIF transcoder, and any
 * other drawable yields null. Both delegates are fixed at construction.
 */
package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class  DrawableToByteArrayTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableToByteArrayTranscoder(
          @NonNull BitmapPool bitmapPool,
          @NonNull BitmapCompressTranscoder bitmapTranscoder,
          @NonNull GifDrawableBytesTranscoder gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public final Resource<byte[]> transcode(
          @NonNull Resource<Drawable> toTranscode,
          @NonNull Options options
  ) {
    Drawable drawable = toTranscode.get();

    if (drawable instanceof BitmapDrawable) {
      Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
      // Wrapping bm with bitmapPool means the drawable's bitmap is handed to that pool when the
      // bitmap transcoder releases this wrapper after compressing.
      BitmapResource bitmapResource = BitmapResource.obtain(bm, bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      // The unchecked cast through the raw Resource type reuses the same resource object; the
      // instanceof test above guarantees that its content is a GifDrawable.
      return gifTranscoder.transcode(
              (Resource<GifDrawable>) (Resource) toTranscode,
              options);
    }
    // Drawables of any other type, for example a ColorDrawable, fall through to this null result.
    return null;
  }
}
