/*
 * Comparator over RtCollection items that ranks each item by whether its album equals one fixed
 * title.
 */
package app.home.actions;

import com.valledex.daltavia.data.model.RtCollection;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

// Puts the "Top 20 Ringtones 2024" album first.
public final class TopRingtonesComparator<T> implements Comparator {
    @Override
    public int compare(Object t1, Object t2) {
        // The arguments are swapped so that true sorts before false: t1 matching and t2 not gives
        // compareValues(false, true), which is negative and puts t1 first.
        return ComparisonsKt.compareValues(Intrinsics.areEqual(((RtCollection) t2).getAlbum(), "Top 20 Ringtones 2024"), Intrinsics.areEqual(((RtCollection) t1).getAlbum(), "Top 20 Ringtones 2024"));
    }
}
