/*
 * NumberPicker label formatter that passes each value, boxed in a one-element array, with the
 * pattern "%02d" to the helper and returns its result.
 */
package app.trim;

import android.widget.NumberPicker;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

public final class TwoDigitPickerFormatter implements NumberPicker.Formatter {
    @Override // android.widget.NumberPicker.Formatter
    public final String format(int i) {
        int i2 = TrimActivity.DEFAULT_FLAG;
        return androidx.activity.q_2.d(new Object[]{i}, 1, "%02d", "format(format, *args)");
    }
}
