/*
 * Picker label formatter that hands each value with the pattern "%02d" to the same helper and
 * returns its result.
 */
package app.trim;

import android.widget.NumberPicker;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

public final class TwoDigitTimeFormatter implements NumberPicker.Formatter {
    @Override
    public final String format(int i) {
        int i2 = TrimActivity.DEFAULT_FLAG;
        return androidx.activity.q_2.d(new Object[]{i}, 1, "%02d", "format(format, *args)");
    }
}
