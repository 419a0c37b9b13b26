/*
 * Stand-in for the MSA OAID SDK's JLibrary (the device-id service can't run here): InitEntry does nothing.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
