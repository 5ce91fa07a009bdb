/*
 * Holds one static, raw-typed concurrent map shared by the whole process.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyRegistry {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
}
