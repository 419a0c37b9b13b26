package com.ixbeto.ynfl.mvvm.viewmodel;

import androidx.lifecycle.x;

/**
 * Declares no fields or methods beyond what its superclass provides.
 */
public class PlaceholderViewModelTwo extends x {
}
