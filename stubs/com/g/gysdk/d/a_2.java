/*
 * Stand-in for the GY SDK's login-page UI listener, under the obfuscated name the app implements (the
 * carrier login and its auth page can't run here, so it is never called).
 */
package com.g.gysdk.d;

import android.app.Activity;

public interface a_2 {

    /** privacy box checked or not */
    void a(boolean checked);

    /** login button clicked */
    void a();

    /** auth page created */
    void a(Activity activity);

    /** auth page shown */
    void b(Activity activity);

    /** privacy link clicked */
    void a(String name, String url);
}
