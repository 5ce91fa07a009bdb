/*
 * Combines a wrapped Glide key with an integer signature version into one cache key. Two instances
 * are equal only when both the version and the inner key match. The disk-cache digest is the inner
 * key's bytes followed by the version, so changing the version alone changes the disk key.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class CombinedKey implements Key {
    public final int signatureVersion;
    public final Key innerKey;

    /**
     * The inner key is not null-checked here, yet equals, hashCode and updateDiskCacheKey all use
     * it, so callers must pass a non-null key.
     */
    public CombinedKey(int signatureVersion, Key innerKey) {
        this.signatureVersion = signatureVersion;
        this.innerKey = innerKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CombinedKey)) {
            return false;
        }
        CombinedKey combinedKey = (CombinedKey) obj;
        // The version is compared first because it is the cheaper check; any mismatch in either
        // part makes the keys unequal.
        if (this.signatureVersion != combinedKey.signatureVersion || !this.innerKey.equals(combinedKey.innerKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.innerKey, this.signatureVersion);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.innerKey.updateDiskCacheKey(messageDigest);
        // ByteBuffer defaults to big-endian, so version 1 appends bytes 00 00 00 01 after the
        // inner key's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.signatureVersion).array());
    }
}
