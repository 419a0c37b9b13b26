package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

/** the profile screen's view model, registered while the screen is open */
public class UserViewModel extends ViewModel {
}
