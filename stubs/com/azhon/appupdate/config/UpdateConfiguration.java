/*
 * Stand-in for appupdate's UpdateConfiguration (the app update download can't run here): it holds the
 * download listener the app sets with a(listener).
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.b.b_2;

public class UpdateConfiguration {

    private b_2 listener;

    /** setOnDownloadListener */
    public UpdateConfiguration a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public b_2 getListener() {
        return listener;
    }
}
