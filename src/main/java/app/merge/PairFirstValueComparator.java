package app.merge;

import java.util.Comparator;

/**
 * same ordering as PairFirstComparator: Integer field a, and a wrong element type throws
 * ClassCastException.
 */
public final class PairFirstValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ae.d_2.i((Integer) ((xf.l_2) a).a, (Integer) ((xf.l_2) b).a);
    }
}
