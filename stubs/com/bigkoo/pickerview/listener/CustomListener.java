/*
 * Small working replacement of Android-PickerView's CustomListener (gets the custom layout's view).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
