/*
 * Value-change listener that keeps the tenths picker (firstPicker) in range, using the minutes
 * picker's (secondPicker) current value and the watched picker's new value i2. Minutes strictly
 * between lowerBound and upperBound open tenths to 0–9. At a boundary minute, i2 is compared with
 * innerLowerLimit or innerUpperLimit to decide whether innerMinLimit or innerMaxLimit applies.
 * Minutes outside the bounds leave tenths unchanged.
 */
package app.trim;

import android.widget.NumberPicker;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

import app.databinding.NumberPickerDialogBinding;

public final class SecondPickerRangeListener implements NumberPicker.OnValueChangeListener {
    public final int lowerBound;
    public final NumberPickerDialogBinding binding;
    public final int upperBound;
    public final int innerLowerLimit;
    public final int innerUpperLimit;
    public final int innerMaxLimit;
    public final int innerMinLimit;

    public SecondPickerRangeListener(int lowerBound, int upperBound, int innerLowerLimit, int innerUpperLimit, int innerMaxLimit, int innerMinLimit, NumberPickerDialogBinding binding) {
        this.lowerBound = lowerBound;
        this.binding = binding;
        this.upperBound = upperBound;
        this.innerLowerLimit = innerLowerLimit;
        this.innerUpperLimit = innerUpperLimit;
        this.innerMaxLimit = innerMaxLimit;
        this.innerMinLimit = innerMinLimit;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        int i3 = TrimActivity.DEFAULT_FLAG;
        NumberPickerDialogBinding pickerBinding = binding;
        int i4 = lowerBound;
        NumberPicker numberPicker2 = pickerBinding.secondPicker;
        int value = numberPicker2.getValue();
        int i5 = upperBound;
        NumberPicker numberPicker3 = pickerBinding.firstPicker;
        // e.g. with bounds 0 and 3, minutes of 1 or 2 open tenths fully, whatever i2 is.
        if (i4 + 1 <= value && value < i5) {
            numberPicker3.setMaxValue(9);
            numberPicker3.setMinValue(0);
            return;
        }
        int i6 = innerLowerLimit;
        int i7 = innerUpperLimit;
        int i8 = innerMaxLimit;
        int i9 = innerMinLimit;
        // With only one allowed minute, i2 alone decides; an i2 strictly between the inner limits
        // opens tenths fully.
        if (i4 == i5) {
            if (i6 + 1 <= i2 && i2 < i7) {
                numberPicker3.setMaxValue(9);
                numberPicker3.setMinValue(0);
                return;
            } else {
                // The inner limits apply only when they are equal as well; any other i2 returns
                // with tenths unchanged.
                if (i6 == i7) {
                    numberPicker3.setMaxValue(i8);
                    numberPicker3.setMinValue(i9);
                    return;
                }
                return;
            }
        }
        // At the upper minute, i2 at innerUpperLimit caps tenths at innerMaxLimit, any other i2
        // allows up to 9, and the floor returns to 0.
        if (numberPicker2.getValue() == i5) {
            if (i2 == i7) {
                numberPicker3.setMaxValue(i8);
            } else {
                numberPicker3.setMaxValue(9);
            }
            numberPicker3.setMinValue(0);
            return;
        }
        // The lower minute mirrors this: i2 at innerLowerLimit floors tenths at innerMinLimit, and
        // the cap returns to 9.
        if (numberPicker2.getValue() == i4) {
            if (i2 == i6) {
                numberPicker3.setMinValue(i9);
            } else {
                numberPicker3.setMinValue(0);
            }
            numberPicker3.setMaxValue(9);
        }
    }
}
