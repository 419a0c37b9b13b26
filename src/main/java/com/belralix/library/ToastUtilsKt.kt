/*
 * Shows a short custom toast placed down from the top of the screen. One shared toast is kept, and
 * each call cancels the previous toast before showing a new one.
 */
package com.belralix.library

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

private var toast: Toast? = null
fun Context.showToast(desc: String) {
    if (toast == null)
        toast = Toast(this)
    else {
        toast!!.cancel()
        toast = Toast(this)
    }

    val view = View.inflate(this, R.layout.baseres_toast_layout, null)
    val messageText = view.findViewById<TextView>(R.id.message)
    // An empty desc leaves the layout's default message text.
    if (!TextUtils.isEmpty(desc)) {
        messageText.text = desc
    }
    toast!!.duration = Toast.LENGTH_SHORT
    toast!!.view = view
    // The offset is half the screen height, so on a 1920 px display the toast sits 960 px below
    // the top.
    toast!!.setGravity(Gravity.TOP, 0, this.resources.displayMetrics.heightPixels / 2)
    toast!!.show()
}
