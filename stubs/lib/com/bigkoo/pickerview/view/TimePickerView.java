// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) TimePickerView: a wheel for each chosen date/time field, kept inside the date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar selected = Calendar.getInstance();
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    /** The field value of each wheel's first item. */
    private final int[] wheelMinimums = new int[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        endDate.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        // A null date or range end throws here, where the library shows the current time and a
        // default span of years.
        selected.setTimeInMillis(pickerOptions.date.getTimeInMillis());

        for (int i = 0; i < FIELDS.length; i++) {
            // A null type array throws here, where the library shows year, month and day by
            // default.
            if (!pickerOptions.type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = createWheel();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int[] values = selectedValues();
                values[index] = wheelMinimums[index] + newVal;
                update(values);
            });
            wheelsLayout.addView(wheels[i], wheelParams());
            if (pickerOptions.isCenterLabel) {
                wheelsLayout.addView(createLabel(pickerOptions.labels[i]));
            }
        }
        update(selectedValues());
    }

    @Override
    protected void returnData(View clickView) {
        mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
    }

    private int[] selectedValues() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = selected.get(FIELDS[i]);
        }
        return values;
    }

    /**
     * Sets the fields from the year down, each kept inside what the range allows given the
     * fields above it, and refills the wheels with those bounds.
     */
    private void update(int[] values) {
        // Day 1 first, so that setting the year and month cannot roll the date over.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (sameFieldsAbove(startDate, i)) {
                min = Math.max(min, startDate.get(field));
            }
            if (sameFieldsAbove(endDate, i)) {
                max = Math.min(max, endDate.get(field));
            }
            int value = Math.max(min, Math.min(max, values[i]));
            selected.set(field, value);

            if (wheels[i] != null) {
                String suffix = mPickerOptions.isCenterLabel ? "" : mPickerOptions.labels[i];
                String[] texts = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    texts[v - min] = (field == Calendar.MONTH ? v + 1 : v) + suffix;
                }
                wheelMinimums[i] = min;
                setWheelValues(wheels[i], texts, value - min);
            }
        }
    }

    private boolean sameFieldsAbove(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (selected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }
}
