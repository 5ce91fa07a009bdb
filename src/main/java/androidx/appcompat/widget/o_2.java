package androidx.appcompat.widget;

import android.media.RingtoneManager;

/**
 * App code that R8 merged into a library package: the helpers of the app's audio type enum. Only
 * x is here: the sound type that "set as" stores and hands to RingtoneManager.
 */
public final class o_2 {
    private o_2() {
    }

    /** 1 ringtone, 2 notification, 3 alarm (RingtoneManager's types), 4 contact (no default sound). */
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
