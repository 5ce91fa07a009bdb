package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import r7.i_2;

import t7.w;

public final class  GifDrawableBytesTranscoder implements ResourceTranscoder<e8.c_2, byte[]> {

  @Nullable
  @Override
  public final w<byte[]> transcode(
          @NonNull w<e8.c_2> toTranscode,
          @NonNull i_2 options
  ) {
    e8.c_2 gifData = toTranscode.get();
    // A read-only view has its own position and limit, so reading from it leaves the source buffer
    // untouched.
    ByteBuffer byteBuffer = gifData.a.a.a.getData().asReadOnlyBuffer();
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
      // Copies from position 0 up to the limit, whatever the current position. A limit of 1024
      // gives a 1024-byte array.
      ByteBuffer readOnly = byteBuffer.asReadOnlyBuffer();
      bytes = new byte[readOnly.limit()];
      ((Buffer) readOnly).position(0);
      readOnly.get(bytes);
    }
    return new b8.b_2(bytes);
  }
}
