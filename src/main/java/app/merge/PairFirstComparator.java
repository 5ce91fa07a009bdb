package app.merge;

import java.util.Comparator;

/**
 * orders elements by their Integer field a; any other element type throws ClassCastException.
 */
public final class PairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ae.d_2.i((Integer) ((xf.l_2) a).a, (Integer) ((xf.l_2) b).a);
    }
}
