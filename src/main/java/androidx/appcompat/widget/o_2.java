package androidx.appcompat.widget;

import android.media.RingtoneManager;

/**
 * App code that R8 placed in a library package: the values of the app's "set as" kinds. x(1) ringtone,
 * x(2) notification, x(3) alarm (RingtoneManager's types, which setActualDefaultRingtoneUri takes) and
 * x(4) a contact's ringtone (no RingtoneManager type).
 */
public final class o_2 {
    private o_2() {
    }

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
