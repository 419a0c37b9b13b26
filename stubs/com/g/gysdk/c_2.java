/*
 * Stand-in for the GY SDK's result GYResponse, under the obfuscated name the app calls (the carrier login
 * can't run here); it wraps the in-repo GyResponse.
 */
package com.g.gysdk;

public class c_2 {

    private final GyResponse response;

    public c_2(GyResponse response) {
        this.response = response;
    }

    /** gyuid */
    public String a() {
        return response.getGyuid();
    }

    /** isSuccess */
    public boolean b() {
        return response.isSuccess();
    }

    /** msg */
    public String d() {
        return response.getMsg();
    }
}
