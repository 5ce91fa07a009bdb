/*
 * NumberPicker label formatter that passes each value, boxed in a one-element array, with the
 * pattern "%01d" to the helper and returns its result.
 */
package app.trim;

import android.widget.NumberPicker;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

public final class OneDigitPickerFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int i) {
        int i2 = TrimActivity.DEFAULT_FLAG;
        return androidx.activity.q_2.d(new Object[]{i}, 1, "%01d", "format(format, *args)");
    }
}
