/*
 * Wraps a list for a wheel picker. A null list counts as empty, and any index outside the list
 * yields an empty string instead of an exception.
 */
package lib.picker.wheel.adapter;

import java.util.List;

/**
 * List-backed items of a WheelView; each item is shown by its toString().
 */
public class ListWheelAdapter<T> {
    public final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }
}
