/*
 * Groups unrelated static helpers: mappings from small int codes to booleans or names, a config
 * lookup, batch null-parameter checks, a length calculation, and an info-level log of ad details.
 */
package app.util2;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.c.g;
import com.mbridge.msdk.c.h_2;
import com.mbridge.msdk.foundation.controller.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class AdHelper {

    /**
     * Codes 4 and 5 count as terminal and 1 to 3 do not; any other code ends in an exception
     * rather than a result.
     */
    public static boolean isTerminal(int state) {
        switch (state) {
            case 4:
            case 5:
                return true;
            case 1:
            case 2:
            case 3:
                return false;
            default:
                throw null;
        }
    }

    public static String configStatusName(int i) {
        switch (i) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            default:
                // Unmapped codes return the four-letter string "null", not a null reference.
                return "null";
        }
    }

    public static String directionName(int i) {
        switch (i) {
            case 1:
                return "INVARIANT";
            case 2:
                return "IN";
            case 3:
                return "OUT";
            default:
                return "null";
        }
    }

    public static g fetchConfig(h_2 configStore) {
        return configStore.b(c_2.l().k());
    }

    public static void assertNotNullPairs(
            String name1,
            String value1,
            String name2,
            String value2,
            String name3,
            String value3) {
        // Each call checks the name argument and uses the value after it only as the parameter
        // name in the failure message.
        Intrinsics.checkNotNullParameter(name1, value1);
        Intrinsics.checkNotNullParameter(name2, value2);
        Intrinsics.checkNotNullParameter(name3, value3);
    }

    public static int lengthDelta(String text, String message, int offset) {
        Intrinsics.checkNotNullExpressionValue(text, message);
        // Example: text "banner" (6 chars) with offset 2 returns 4; a negative result means offset
        // exceeds the length.
        return text.length() - offset;
    }

    public static void logAdInfo(StringBuilder stringBuilder, AdInfo adInfo, IronLog ironLog) {
        // Appends to the caller's builder, changing its contents, then logs the whole builder
        // text.
        stringBuilder.append(adInfo);
        ironLog.info(stringBuilder.toString());
    }
}
