/*
 * A Glide transformation that returns the resource unchanged and adds nothing to the disk cache
 * key, for places that need a Transformation but no change.
 */
package app.images.transform;

import androidx.annotation.NonNull;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * A single shared raw-typed instance; it keeps no state, so one object serves every type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @NonNull
    @Override
    public final Resource transform(@NonNull Context glideContext, @NonNull Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
