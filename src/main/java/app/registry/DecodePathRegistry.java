package app.registry;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import m8.k_2;

/**
 * Caches a class list per data, resource and transcode class triple.
 */
public final class DecodePathRegistry {

    public final AtomicReference<k_2> keyRef = new AtomicReference<>();
    public final t.b_2<k_2, List<Class<?>>> cache = new t.b_2<>();

    public final void put(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> defensiveCopy) {
        synchronized (cache) {
            // A later put for the same triple replaces the earlier list.
            cache.put(new k_2(dataClass, resourceClass, transcodeClass), defensiveCopy);
        }
    }
}
