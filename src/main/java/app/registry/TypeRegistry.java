/*
 * Holds a public list of entries, each pairing a data class with an Encoder for it; this class
 * does no lookup or ordering of its own.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class TypeRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class TypedEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public TypedEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
