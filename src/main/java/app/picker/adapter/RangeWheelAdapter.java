package app.picker.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class RangeWheelAdapter implements WheelAdapter {

    /**
     * The min value
     */
    public int minValue;
    /**
     * The max value
     */
    public int maxValue;

    /**
     * 构造器
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public RangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Bounds are inclusive: 1 to 12 gives 12 items. A max below min gives zero or fewer.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Unboxes an Integer; any other type, or null, lands in the catch. The result is not
            // range-checked: min 5 and value 3 give -2.
            return (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
