/*
 * Unchecked exception for startup failures, carrying either a fixed null-context message or a
 * wrapped cause.
 */
package startup;

import androidx.annotation.NonNull;

public final class InitializationException extends RuntimeException {
    public InitializationException() {
        super("Context cannot be null");
    }

    public InitializationException(@NonNull Throwable cause) {
        super(cause);
    }
}
