/*
 * Stand-in for the GY SDK's callback GyCallBack, under the obfuscated name the app implements (the carrier
 * login can't run here).
 */
package com.g.gysdk;

public interface d_2 {

    /** onSuccess */
    void a(c_2 response);

    /** onFailed */
    void b(c_2 response);
}
