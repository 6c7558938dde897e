// Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview) WheelAdapter: the items of one wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
