/*
 * Small working replacement of Android-PickerView's (contrarywind) WheelAdapter.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
