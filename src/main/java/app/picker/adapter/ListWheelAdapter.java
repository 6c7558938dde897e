/*
 * Exposes a list to a wheel picker through WheelAdapter, mapping wheel positions straight to list
 * indexes and answering out-of-range positions with an empty string.
 */
package app.picker.adapter;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

/**
 * 集合数据的适配器
 *
 */
public class ListWheelAdapter<T> implements WheelAdapter {

    /**
     * 数据集合
     */
    public List<T> items;

    /**
     * constructor
     *
     * @param items the list
     */
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // An out-of-range index such as -1 or items.size() yields "" instead of throwing.
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Matches by equals; an item not in the list gives -1.
        return items.indexOf(o);
    }

}
