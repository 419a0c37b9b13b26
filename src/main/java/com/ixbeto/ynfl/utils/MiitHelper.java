package com.ixbeto.ynfl.utils;

import android.content.Context;

/**
 * Device advertising id (OAID) lookup through the MIIT SDK. The SDK gives no id on this host, so
 * the updater gets an empty id and callers go on without one.
 */
public class MiitHelper {
    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        if (updater != null) {
            updater.OnIdsAvalid("");
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
