package app.images.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import r7.m_2;

import t7.w;

/**
 * Transformation that returns the resource unchanged and ignores the requested size.
 */
public final class IdentityTransformation<T> implements m_2<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @NonNull
    @Override
    public final w a(@NonNull f_2 glideContext, @NonNull w resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void b(@NonNull MessageDigest messageDigest) {
    }
}
