/*
 * Sorts Kotlin Pairs ascending by their Integer first element; compareValues ranks a null first
 * below any value.
 */
package app.merge;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

public final class PairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Integer) ((Pair) a).getFirst(), (Integer) ((Pair) b).getFirst());
    }
}
