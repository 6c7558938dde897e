// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) PickerOptions: the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.DKGRAY;
    /** Text sizes in sp: wheels, title, and the cancel/confirm buttons. */
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;

    /** Options picker: the first wheel's position when its items are set. */
    public int option1;

    /** Time picker: initial date, range, which of year/month/day/hour/minute/second have a wheel, and their labels. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type;
    public String[] labels;
    /** True: each label stands once beside its wheel; false: it follows every item. */
    public boolean isCenterLabel;
}
