/*
 * Looks up transcoders between resource classes in a list of registered entries. Both lookups
 * first treat a target that is a supertype of the source as needing no conversion, then scan the
 * entries in insertion order. Each lookup runs under this object's lock.
 */
package app.image.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TranscoderRegistry {
  public final ArrayList<TranscoderEntry<?,?>> entries = new ArrayList<>();

  @NonNull
  public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
          @NonNull Class<Z> fromClass,
          @NonNull Class<R> toClass
  ) {
    // For example, fromClass BitmapDrawable with toClass Drawable matches here and gets the shared
    // identity transcoder, never a registered entry.
    if (toClass.isAssignableFrom(fromClass)) {
      return (ResourceTranscoder<Z, R>) IdentityTranscoder.IDENTITY;
    }
    // The first match wins, so an earlier entry shadows a later one. An entry from Drawable to
    // byte[] serves a request from BitmapDrawable to byte[], since the entry's source class is a
    // supertype of the requested one.
    for (TranscoderEntry<?,?> entry : entries) {
      if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    throw new IllegalArgumentException(
            "No transcoder registered to transcode from "
                    + fromClass + " to " + toClass
    );
  }

  @NonNull
  public final synchronized ArrayList<Class<?>> getTranscodeTypes(
          @NonNull Class<?> resourceClass,
          @NonNull Class<?> transcodeClass
  ) {
    ArrayList<Class<?>> result = new ArrayList<>();
    // Unlike getTranscoder, this method returns an empty list instead of throwing when nothing
    // matches, and it adds each output class only once.
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      result.add(transcodeClass);
      return result;
    }
    for (TranscoderEntry<?,?> entry : entries) {
      if (entry.fromClass.isAssignableFrom(resourceClass)
              && transcodeClass.isAssignableFrom(entry.toClass)
              && !result.contains(entry.toClass)) {
        result.add(entry.toClass);
      }
    }
    return result;
  }

  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(
            @NonNull Class<Z> fromClass,
            @NonNull Class<R> toClass,
            @NonNull ResourceTranscoder<Z, R> transcoder
    ) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }
  }
}
