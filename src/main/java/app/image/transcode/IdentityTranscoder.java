package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r7.i_2;

import t7.w;

/**
 * Holds no state, so the single IDENTITY instance is cast to every type the registry needs.
 */
public final class  IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  // Shared instance used when the resource already has the requested type
  public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

  @Nullable
  @Override
  public final w<Z> transcode(
          @NonNull w<Z> toTranscode,
          @NonNull i_2 options
  ) {
    // The same resource object is returned unchanged; nothing is copied.
    return toTranscode;
  }
}
