package androidx.appcompat.widget;

/** App code that R8 placed in a library package: outlined string concatenations. */
public final class d_2 {
    private d_2() {
    }

    public static String e(String prefix, String value, char suffix) {
        return prefix + value + suffix;
    }
}
