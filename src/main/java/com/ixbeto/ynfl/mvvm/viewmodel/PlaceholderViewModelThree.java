/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

public class PlaceholderViewModelThree extends ViewModel {
}
