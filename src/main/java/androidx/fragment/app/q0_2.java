package androidx.fragment.app;

/**
 * App code that R8 placed in a library package: the outlined two-string concatenation its callers
 * use for file and query names.
 */
public final class q0_2 {
    private q0_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
