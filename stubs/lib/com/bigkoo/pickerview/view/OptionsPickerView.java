// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) OptionsPickerView: one wheel, or two linked wheels (the second lists the items of the first's choice).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = createWheel();
        wheel2 = createWheel();
        wheel2.setVisibility(View.GONE);
        wheelsLayout.addView(wheel1, wheelParams());
        wheelsLayout.addView(wheel2, wheelParams());
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * Only two levels are linked here; the library also takes a third list and links a third wheel
     * to the second.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fill(mPickerOptions.option1, 0);
    }

    /**
     * The lists are read again on every show, so items added since setPicker appear.
     */
    @Override
    public void show() {
        fill(wheel1.getValue(), wheel2.getValue());
        super.show();
    }

    @Override
    protected void returnData(View clickView) {
        int options2 = options2Items != null ? wheel2.getValue() : 0;
        // The third position is always 0, since this stub has no third wheel for the library's
        // third list.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), options2, 0, clickView);
    }

    private void fill(int position1, int position2) {
        setWheelValues(wheel1, texts(options1Items), position1);
        fillSecond(position2);
    }

    private void fillSecond(int position2) {
        if (options2Items == null) {
            return;
        }
        int position1 = wheel1.getValue();
        setWheelValues(wheel2, texts(position1 < options2Items.size() ? options2Items.get(position1) : null), position2);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
