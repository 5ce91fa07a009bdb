/*
 * Value-change listener that narrows the seconds picker (thirdPicker) and the tenths picker
 * (firstPicker) whenever the watched picker takes a new value i2, so the chosen time stays between
 * two limits. TimestampConfirmListener reads these two pickers as seconds and tenths. Strictly
 * between lowerBound and upperBound, both pickers open to their full 0–59 and 0–9. At upperBound
 * the upper limits cap them, and at lowerBound the lower limits floor them. Any other value leaves
 * the ranges as they are.
 */
package app.trim;

import android.widget.NumberPicker;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import app.databinding.NumberPickerDialogBinding;

public final class MinutePickerRangeListener implements NumberPicker.OnValueChangeListener {
    public final NumberPickerDialogBinding binding;
    public final int lowerBound;
    public final int upperBound;
    public final int upperMinuteLimit;
    public final int upperSecondLimit;
    public final int lowerMinuteLimit;
    public final int lowerSecondLimit;

    public MinutePickerRangeListener(int lowerBound, int upperBound, int upperMinuteLimit, int upperSecondLimit, int lowerMinuteLimit, int lowerSecondLimit, NumberPickerDialogBinding binding) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.binding = binding;
        this.upperMinuteLimit = upperMinuteLimit;
        this.upperSecondLimit = upperSecondLimit;
        this.lowerMinuteLimit = lowerMinuteLimit;
        this.lowerSecondLimit = lowerSecondLimit;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        int i3 = TrimActivity.DEFAULT_FLAG;
        NumberPickerDialogBinding pickerBinding = binding;
        int i4 = lowerBound;
        int i5 = upperBound;
        NumberPicker numberPicker2 = pickerBinding.firstPicker;
        NumberPicker numberPicker3 = pickerBinding.thirdPicker;
        // e.g. with lowerBound 1 and upperBound 4, a new value of 2 or 3 lands here.
        if (i4 + 1 <= i2 && i2 < i5) {
            numberPicker3.setMaxValue(59);
            numberPicker3.setMinValue(0);
            numberPicker2.setMaxValue(9);
            numberPicker2.setMinValue(0);
            return;
        }
        // At upperBound the caps apply; when lowerBound equals upperBound this branch also applies
        // the floors.
        if (i2 == i5) {
            numberPicker3.setMaxValue(upperMinuteLimit);
            // e.g. with both bounds 2 and a value of 2, thirdPicker runs from lowerMinuteLimit to
            // upperMinuteLimit.
            numberPicker3.setMinValue(i2 == i4 ? lowerMinuteLimit : 0);
            numberPicker2.setMaxValue(upperSecondLimit);
            numberPicker2.setMinValue(i2 == i4 ? lowerSecondLimit : 0);
            return;
        }
        // Only reached when the bounds differ, so the caps reopen to 59 and 9.
        if (i2 == i4) {
            numberPicker3.setMaxValue(59);
            numberPicker3.setMinValue(lowerMinuteLimit);
            numberPicker2.setMaxValue(9);
            numberPicker2.setMinValue(lowerSecondLimit);
        }
    }
}
