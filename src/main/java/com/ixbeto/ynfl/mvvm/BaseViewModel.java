package com.ixbeto.ynfl.mvvm;

import androidx.lifecycle.ViewModel;

/** the view model the base screens are typed with */
public class BaseViewModel extends ViewModel {
}
