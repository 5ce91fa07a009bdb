package androidx.activity;

import java.util.Arrays;

/** App code that R8 placed in a library package: Kotlin's String.format(format, *args), outlined. */
public final class q_2 {
    private q_2() {
    }

    public static String d(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
