/*
 * Copies a GIF drawable's encoded source bytes into a byte-array resource. It reads the drawable's
 * buffer through a read-only view, so the drawable's own position and limit are left untouched,
 * and it wraps the resulting array in a new BytesResource.
 */
package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class  GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  @Nullable
  @Override
  public final Resource<byte[]> transcode(
          @NonNull Resource<GifDrawable> toTranscode,
          @NonNull Options options
  ) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer().asReadOnlyBuffer();
    m8.a_2.b_2 backingArray;
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      byte[] array = byteBuffer.array();
      int arrayOffset = byteBuffer.arrayOffset();
      int limit = byteBuffer.limit();
      backingArray = new m8.a_2.b_2(array, arrayOffset, limit);
    } else {
      backingArray = null;
    }
    byte[] bytes;
    // Reuse the backing array only when it holds exactly the buffer's content
    if (backingArray != null && backingArray.a == 0 && backingArray.b == backingArray.c.length) {
      bytes = byteBuffer.array();
    } else {
      // Copies from index 0 up to the limit, whatever the current position is; for example, a
      // limit of 2048 gives a 2048-byte array. The extra read-only view keeps the position reset
      // away from byteBuffer.
      ByteBuffer readOnly = byteBuffer.asReadOnlyBuffer();
      bytes = new byte[readOnly.limit()];
      ((Buffer) readOnly).position(0);
      readOnly.get(bytes);
    }
    return new BytesResource(bytes);
  }
}
