/*
 * Provider application record with an int audit status, audit remarks and time, creation time,
 * mobile, remarks and user name, all read through getters only.
 */
package com.ixbeto.ynfl.entity;

public class ServiceProvidersEntity {
    private String auditRemarks;
    /**
     * The only non-string field; it defaults to 0 when unset.
     */
    private int auditStatus;
    private String auditTime;
    private String createOn;
    private String mobile;
    private String remarks;
    private String userName;

    public String getAuditRemarks() {
        return auditRemarks;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserName() {
        return userName;
    }
}
