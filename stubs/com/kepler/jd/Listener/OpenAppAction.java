/*
 * Stand-in for JD Kepler (the JD SDK; it and the JD app can't run here): the page-opening status callback
 * (the app passes none).
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {

    int NO_JD_APP = 3;

    void onStatus(int status, String url);
}
