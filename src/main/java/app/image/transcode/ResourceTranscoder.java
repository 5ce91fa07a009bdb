package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r7.i_2;

import t7.w;

/**
 * Converts a resource holding Z into one holding R. Returns null when it cannot convert.
 */
public interface  ResourceTranscoder<Z, R> {
  @Nullable
  w<R> transcode(
          @NonNull w<Z> toTranscode,
          @NonNull i_2 options
  );
}
