/*
 * Converts a resource of type Z into a resource of type R; a null result means the input could not
 * be converted.
 */
package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface  ResourceTranscoder<Z, R> {
  @Nullable
  Resource<R> transcode(
          @NonNull Resource<Z> toTranscode,
          @NonNull Options options
  );
}
