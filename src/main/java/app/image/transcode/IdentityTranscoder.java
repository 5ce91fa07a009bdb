package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Holds no state, so the single IDENTITY instance is cast to every type the registry needs.
 */
public final class  IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  // Shared instance used when the resource already has the requested type
  public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

  @Nullable
  @Override
  public final Resource<Z> transcode(
          @NonNull Resource<Z> toTranscode,
          @NonNull Options options
  ) {
    // The same resource object is returned unchanged; nothing is copied.
    return toTranscode;
  }
}
