/*
 * Stand-in for JD Kepler (the JD SDK; it and the JD app can't run here): the init callback.
 */
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}
