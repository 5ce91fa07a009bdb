/*
 * Keeps encoder entries in a list and looks them up under a lock on the registry. getEncoder
 * returns the encoder of the first entry whose class equals the requested class or is a supertype
 * of it, or null if none does. Order therefore decides: with entries for Object then Bitmap,
 * asking for Bitmap returns the Object encoder.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class ResourceEncoderRegistry {

    public final ArrayList entries = new ArrayList();

    @Nullable
    public final synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            EncoderEntry<?> entry = (EncoderEntry<?>) entries.get(i);
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
