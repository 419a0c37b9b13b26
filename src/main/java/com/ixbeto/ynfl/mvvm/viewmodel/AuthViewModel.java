package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

/** the real-name verification screen's view model; the screen holds its own state */
public class AuthViewModel extends ViewModel {
}
