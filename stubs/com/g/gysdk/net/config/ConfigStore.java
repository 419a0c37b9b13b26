/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: server-sent config entries; none are ever sent here.
 */
package com.g.gysdk.net.config;

public class ConfigStore {

    public static String get(String key) {
        return null;
    }
}
