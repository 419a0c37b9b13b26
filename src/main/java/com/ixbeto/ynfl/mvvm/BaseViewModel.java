package com.ixbeto.ynfl.mvvm;

import androidx.lifecycle.x;

/** the view model the base screens are typed with */
public class BaseViewModel extends x {
}
