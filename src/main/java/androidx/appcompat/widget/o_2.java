package androidx.appcompat.widget;

import com.valledex.daltavia.R;

/**
 * App code R8 merged into a library package: helpers of the output-quality enum, unboxed to ints
 * (High 1, Good 2, Low 3, as util.ArrayUtils.values lists them). The stored quality_output is the
 * ordinal.
 */
public final class o_2 {
    private o_2() {
    }

    /** The ordinal of an unboxed quality value. */
    public static int y(int quality) {
        return quality - 1;
    }

    /** The label of an unboxed quality value. */
    public static int v(int quality) {
        switch (quality) {
            case 1:
                return R.string.quality_high;
            case 2:
                return R.string.quality_good;
            default:
                return R.string.quality_low;
        }
    }
}
