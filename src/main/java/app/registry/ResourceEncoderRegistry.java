package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import r7.l_2;

public final class ResourceEncoderRegistry {

    public final ArrayList entries = new ArrayList();

    @Nullable
    public final synchronized <Z> l_2<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            EncoderEntry<?> entry = (EncoderEntry<?>) entries.get(i);
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                return (l_2<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final l_2<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull l_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
