package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import r7.i_2;

import t7.w;

/**
 * Encodes a bitmap into compressed bytes. The format and quality are fixed at construction.
 */
public final class  BitmapCompressTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapCompressTranscoder() {
    // JPEG has no alpha channel, so transparent pixels do not survive this transcoder.
    this.format = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Nullable
  @Override
  public final w<byte[]> transcode(
          @NonNull w<Bitmap> toTranscode,
          @NonNull i_2 options
  ) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(format, quality, os);

    toTranscode.a();
    return new b8.b_2(os.toByteArray());
  }
}
