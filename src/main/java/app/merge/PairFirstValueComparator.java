/*
 * Same ordering: ascending by each Pair's Integer first element, with compareValues ranking null
 * below any value.
 */
package app.merge;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

public final class PairFirstValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Integer) ((Pair) a).getFirst(), (Integer) ((Pair) b).getFirst());
    }
}
