/*
 * Comparator over RtCollection items that ranks each item by whether its album equals one fixed
 * name.
 */
package app.home.actions;

import com.valledex.daltavia.data.model.RtCollection;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

// Puts the "Alarm" album first.
public final class AlarmAlbumComparator<T> implements Comparator {
    @Override
    public int compare(Object t1, Object t2) {
        // The arguments are swapped so that true sorts before false: t1 matching and t2 not gives
        // compareValues(false, true), which is negative.
        return ComparisonsKt.compareValues(Intrinsics.areEqual(((RtCollection) t2).getAlbum(), "Alarm"), Intrinsics.areEqual(((RtCollection) t1).getAlbum(), "Alarm"));
    }
}
