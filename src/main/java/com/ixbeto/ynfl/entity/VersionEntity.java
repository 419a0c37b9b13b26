/*
 * Holds one app version record that callers read through getters. No constructor or setter fills
 * its fields, so values arrive from outside this class.
 */
package com.ixbeto.ynfl.entity;

public class VersionEntity {
    private String downloadUrl;
    private String enabledContent;
    /**
     * This value is kept as text, not as a number.
     */
    private String enabledVersionCode;
    private int forceUpdate;
    private String version;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getEnabledContent() {
        return enabledContent;
    }

    public String getEnabledVersionCode() {
        return enabledVersionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getVersion() {
        return version;
    }
}
