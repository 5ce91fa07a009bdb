package app.registry;

import androidx.annotation.Nullable;

import app.image.transcode.g;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import t7.k_2;
import t7.u_2;

public final class DecodePathCache {
    public static final u_2<?, ?, ?> emptyDecodePath;
    public final t.b_2<m8.k_2, u_2<?, ?, ?>> cache = new t.b_2<>();
    public final AtomicReference<m8.k_2> keyRef = new AtomicReference<>();

    // Stand-in stored for class combinations that have no path
    static {
        Class dc = Object.class;
        Class rc = Object.class;
        Class tc = Object.class;
        List list = Collections.emptyList();
        Class dc2 = Object.class;
        Class rc2 = Object.class;
        Class tc2 = Object.class;
        k_2 decodePath = new k_2(dc, rc, tc, list, new g(), null);
        List<k_2> list2 = Collections.singletonList(decodePath);
        emptyDecodePath = new u_2(dc2, rc2, tc2, list2, null);
    }

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable u_2<?, ?, ?> path) {
        // The cache is guarded by its own monitor, so readers must lock the same object.
        synchronized (this.cache) {
            // A null path is stored as emptyDecodePath, so a cached "no path" differs from an
            // uncached key.
            this.cache.put(new m8.k_2(dataClass, resourceClass, transcodeClass), path == null ? emptyDecodePath : path);
        }
    }
}
