/*
 * Small working replacement of Android-PickerView's ArrayWheelAdapter under its obfuscated name.
 */
package com.bigkoo.pickerview.a;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class a_2<T> implements WheelAdapter<T> {
    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // Out-of-range index gives null; the library returns empty string.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
