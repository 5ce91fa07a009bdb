/*
 * Encodes a bitmap resource into a byte-array resource by compressing it as JPEG at quality 100
 * into an in-memory stream, then releasing the input resource.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class  BitmapCompressTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapCompressTranscoder() {
    this.format = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Nullable
  @Override
  public final Resource<byte[]> transcode(
          @NonNull Resource<Bitmap> toTranscode,
          @NonNull Options options
  ) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(format, quality, os);

    // Runs only after compress has read every pixel, because the input resource is released here
    // and its bitmap must not be used afterwards.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
