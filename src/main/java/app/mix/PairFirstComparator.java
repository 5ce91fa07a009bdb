package app.mix;

import java.util.Comparator;

/**
 * Orders xf.l_2 pairs by their Integer field a; other element types throw ClassCastException.
 */
public final class PairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ae.d_2.i((Integer) ((xf.l_2) obj).a, (Integer) ((xf.l_2) obj2).a);
    }
}
