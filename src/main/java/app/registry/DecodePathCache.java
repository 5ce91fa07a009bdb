/*
 * Caches a LoadPath for each combination of data, resource and transcode class, locking on the map
 * for each write. put stores the given path, or the shared emptyDecodePath when the path is null.
 * A combination known to have no path therefore still has an entry, rather than a missing key.
 */
package app.registry;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

public final class DecodePathCache {
    public static final LoadPath<?, ?, ?> emptyDecodePath;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    // Stand-in stored for class combinations that have no path
    static {
        Class dc = Object.class;
        Class rc = Object.class;
        Class tc = Object.class;
        List list = Collections.emptyList();
        Class dc2 = Object.class;
        Class rc2 = Object.class;
        Class tc2 = Object.class;
        // Every class is Object and the decoder list is empty, so the single DecodePath built here
        // has no decoder to try.
        DecodePath decodePath = new DecodePath(dc, rc, tc, list, new UnitTranscoder(), null);
        List<DecodePath> list2 = Collections.singletonList(decodePath);
        emptyDecodePath = new LoadPath(dc2, rc2, tc2, list2, null);
    }

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (this.cache) {
            this.cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? emptyDecodePath : path);
        }
    }
}
