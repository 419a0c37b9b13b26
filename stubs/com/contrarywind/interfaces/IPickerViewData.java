/*
 * Small working replacement of Android-PickerView's (contrarywind) IPickerViewData: items that
 * implement it show getPickerViewText() on the wheel, others their toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
