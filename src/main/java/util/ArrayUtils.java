package util;

/** The values of an unboxed enum of the given size, in order (1..size). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int[] values(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
