package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r7.i_2;

import t7.w;

/**
 * Picks a byte encoder by the drawable's runtime class. Plain bitmaps are compressed; e8.c_2 goes
 * to the gif transcoder.
 */
public final class  DrawableToByteArrayTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final u7.d_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<e8.c_2, byte[]> gifTranscoder;

  public DrawableToByteArrayTranscoder(
          @NonNull u7.d_2 bitmapPool,
          @NonNull BitmapCompressTranscoder bitmapTranscoder,
          @NonNull GifDrawableBytesTranscoder gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public final w<byte[]> transcode(
          @NonNull w<Drawable> toTranscode,
          @NonNull i_2 options
  ) {
    Drawable drawable = toTranscode.get();

    if (drawable instanceof BitmapDrawable) {
      Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
      // The bitmap is rewrapped as a resource with the pool, because bitmapTranscoder accepts only
      // bitmap resources.
      a8.f_2 bitmapResource = a8.f_2.b(bm, bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof e8.c_2) {
      // The cast is unchecked. It holds only because of the instanceof check above.
      return gifTranscoder.transcode(
              (w<e8.c_2>) (w) toTranscode,
              options);
    }
    // Any other drawable type, such as a ColorDrawable, yields null rather than an exception.
    return null;
  }
}
