package androidx.appcompat.widget;

import android.media.RingtoneManager;

import com.valledex.daltavia.R;

/**
 * App code that R8 placed in a library package: the unboxed enums' values (x: ringtone types,
 * y: output quality 1 High, 2 Good, 3 Low, its own number) and the styleables of
 * the trim seek bars (attribute 0: the thumb drawable).
 */
public final class o_2 {
    public static final int[] e = R.styleable.CustomSeekBarFade;
    public static final int[] f = R.styleable.CustomSeekBarSpeed;

    private o_2() {
    }

    /** 1 ringtone, 2 notification, 3 alarm (as RingtoneManager's types, alarm being 4), 4 contact (no default sound). */
    public static int x(int value) {
        switch (value) {
            case 1:
                return RingtoneManager.TYPE_RINGTONE;
            case 2:
                return RingtoneManager.TYPE_NOTIFICATION;
            case 3:
                return RingtoneManager.TYPE_ALARM;
            default:
                return 0;
        }
    }

    public static int y(int value) {
        return value;
    }
}
