/*
 * Wraps any non-null object as a Glide key. Equality and hashing delegate to the object, and the
 * disk-cache digest is built from its toString text.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(@NonNull Object obj) {
        // checkNotNull throws NullPointerException on null, so value is never null after
        // construction.
        Preconditions.checkNotNull(obj);
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Disk identity comes from toString alone, encoded in Key.CHARSET, so the value's toString
        // must tell apart whatever its equals tells apart.
        messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + '}';
    }
}
