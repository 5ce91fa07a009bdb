/*
 * Groups codec entries into named buckets and keeps the order in which bucket names were first
 * seen. getOrAddBucket hands out the live list for a name and creates it on first use, so entries
 * added to that list are seen by later queries. getRegisteredResourceClasses walks the buckets in
 * that order. Both methods lock on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class EncoderRegistry {

    public final HashMap entriesByBucket = new HashMap();
    public final ArrayList bucketOrder = new ArrayList();

    @NonNull
    public final synchronized List<CodecEntry<?, ?>> getOrAddBucket(@NonNull String bucketKey) {
        List entries;
        if (!bucketOrder.contains(bucketKey)) {
            bucketOrder.add(bucketKey);
        }
        entries = (List) entriesByBucket.get(bucketKey);
        if (entries == null) {
            entries = new ArrayList();
            entriesByBucket.put(bucketKey, entries);
        }
        return entries;
    }

    @NonNull
    public final synchronized ArrayList getRegisteredResourceClasses(@NonNull Class dataClass, @NonNull Class resourceClass) {
        ArrayList result = new ArrayList();
        for (String key : (ArrayList<String>) bucketOrder) {
            List entries = (List) entriesByBucket.get(key);
            if (entries == null) {
                continue;
            }
            for (CodecEntry entry : (List<CodecEntry>) entries) {
                // An entry matches when its data class accepts the given one and its resource
                // class fits the request. E.g. asking for (FileInputStream, Object) matches an
                // (InputStream, Bitmap) entry, which adds Bitmap once, in first-match order.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    public static final class CodecEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> coder;

        public CodecEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceDecoder<T, R> coder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.coder = coder;
        }
    }
}
