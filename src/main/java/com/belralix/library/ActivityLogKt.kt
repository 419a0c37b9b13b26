/*
 * Logs a debug message tagged with the calling activity's simple class name.
 */
package com.belralix.library

import android.app.Activity
import android.util.Log

fun Activity.log(message: String) {
    Log.d(this.javaClass.simpleName, message)
}
