package androidx.appcompat.widget;

import android.media.RingtoneManager;

import com.valledex.daltavia.R;

/**
 * App code R8 merged into a library package: helpers of two unboxed enums. The output quality (High 1, Good 2,
 * Low 3, as util.ArrayUtils.values lists them; the stored quality_output is the ordinal): y, v. The "set as"
 * kinds: x(1) ringtone, x(2) notification, x(3) alarm (RingtoneManager's types, which
 * setActualDefaultRingtoneUri takes) and x(4) a contact's ringtone (no RingtoneManager type).
 */
public final class o_2 {
    /** The styleables of the trim seek bars (attribute 0: the thumb drawable). */
    public static final int[] e = R.styleable.CustomSeekBarFade;
    public static final int[] f = R.styleable.CustomSeekBarSpeed;

    private o_2() {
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

    /** The value of a "set as" kind. */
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
}
