/*
 * Small working replacement of Android-PickerView's OnTimeSelectChangeListener (each wheel change).
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
