package androidx.appcompat.widget;

import com.valledex.daltavia.R;

/**
 * App code that R8 placed in a library package: the unboxed enums' values (x: ringtone types,
 * y: output quality 1 High, 2 Good, 3 Low; each value is its own number) and the styleables of
 * the trim seek bars (attribute 0: the thumb drawable).
 */
public final class o_2 {
    public static final int[] e = R.styleable.CustomSeekBarFade;
    public static final int[] f = R.styleable.CustomSeekBarSpeed;

    private o_2() {
    }

    public static int x(int value) {
        return value;
    }

    public static int y(int value) {
        return value;
    }
}
