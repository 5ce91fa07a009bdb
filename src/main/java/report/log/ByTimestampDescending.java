/*
 * Orders error reports so that the later timestamp comes first, for sorting ErrorReport objects. A
 * report without a timestamp is put ahead of one that has a timestamp.
 */
package report.log;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ByTimestampDescending implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        ErrorReport errorReport = (ErrorReport) obj;
        ErrorReport errorReport2 = (ErrorReport) obj2;
        Intrinsics.checkNotNullExpressionValue(errorReport2, "o2");
        errorReport.getClass();
        Long l = errorReport.timestamp;
        if (l == null) {
            return -1;
        }
        long longValue = l.longValue();
        Long l2 = errorReport2.timestamp;
        int i = 1;
        // Example: first 100 and second 200 gives 1, so the first sorts after. Equal values give
        // 0. A second value of 50 gives -1. A missing second timestamp also gives 1.
        if (l2 == null || l2.longValue() >= longValue) {
            i = (l2 == null || l2.longValue() > longValue) ? 1 : 0;
        } else {
            i = -1;
        }
        return i;
    }
}
