package app.mix;

import java.util.Comparator;

/**
 * Same ordering as PairFirstComparator: by the Integer field a of xf.l_2 pairs.
 */
public final class PairFirstComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ae.d_2.i((Integer) ((xf.l_2) obj).a, (Integer) ((xf.l_2) obj2).a);
    }
}
