package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import r7.d_2;

/**
 * Ordered list of TypedEntry pairings, each tying a data class to its encoder.
 */
public final class TypeRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class TypedEntry<T> {
        public final Class<T> dataClass;
        public final d_2<T> encoder;

        public TypedEntry(@NonNull Class<T> dataClass, @NonNull d_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
