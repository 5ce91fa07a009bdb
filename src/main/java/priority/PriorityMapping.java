/*
 * Maps three Priority values to the integers 0, 1 and 2 and back. The static block fills the
 * forward HashMap first, then derives the reverse SparseArray from it, so both stay consistent;
 * toInt and fromInt throw for anything outside the mapping.
 */
package priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import transport.Priority;

import java.util.HashMap;

public final class PriorityMapping {

    public static final SparseArray<Priority> priorities = new SparseArray<>();
    public static final HashMap<Priority, Integer> values = new HashMap<>();

    static {
        // DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2; the numbers do not follow priority order.
        values.put(Priority.DEFAULT, 0);
        values.put(Priority.VERY_LOW, 1);
        values.put(Priority.HIGHEST, 2);


        for (Priority priority: values.keySet()) {
            // append suits keys added in ascending order; HashMap key order is not guaranteed, but
            // SparseArray still stores the entries correctly.
            priorities.append(values.get(priority), priority);
        }
    }

    /** Returns the integer value mapped to the given priority. */
    public static int toInt(@NonNull Priority priority) {
        // Any Priority not among the three mapped values throws IllegalStateException.
        Integer value = values.get(priority);
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /** Returns the priority mapped to the given integer value. */
    @NonNull
    public static Priority fromInt(int priority) {
        // For example, fromInt(2) returns HIGHEST, while fromInt(3) or fromInt(-1) finds no entry
        // and throws IllegalArgumentException.
        Priority resultPriority = priorities.get(priority);
        if (resultPriority == null) {
            throw new IllegalArgumentException(androidx.appcompat.widget.d_2.d("Unknown Priority for value ", priority));
        }

        return resultPriority;
    }
}
