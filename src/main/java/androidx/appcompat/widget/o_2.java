package androidx.appcompat.widget;

import android.media.RingtoneManager;

import com.valledex.daltavia.R;

/**
 * App code that R8 placed in a library package: the values of the app's "set as" kinds, and the
 * helpers of the output-quality enum, unboxed to ints (High 1, Good 2, Low 3, as
 * util.ArrayUtils.values lists them; the stored quality_output is the ordinal), and the styleables
 * of the trim seek bars (attribute 0: the thumb drawable).
 */
public final class o_2 {
    public static final int[] e = R.styleable.CustomSeekBarFade;
    public static final int[] f = R.styleable.CustomSeekBarSpeed;

    private o_2() {
    }

    /**
     * x(1) ringtone, x(2) notification, x(3) alarm (RingtoneManager's types, which
     * setActualDefaultRingtoneUri takes) and x(4) a contact's ringtone (no RingtoneManager type).
     */
    public static int x(int kind) {
        switch (kind) {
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

    /** The ordinal of an unboxed quality value. */
    public static int y(int quality) {
        return quality - 1;
    }

    /** The label of an unboxed quality value. */
    public static int v(int quality) {
        switch (quality) {
            case 1:
                return R.string.quality_high;
            case 2:
                return R.string.quality_good;
            default:
                return R.string.quality_low;
        }
    }
}
