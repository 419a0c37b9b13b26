package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

/** state shared by the home tab's parts, held per activity */
public class SharedViewModel extends ViewModel {
}
