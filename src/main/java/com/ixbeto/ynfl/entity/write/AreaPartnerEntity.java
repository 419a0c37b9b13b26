/*
 * Read-only record of a user name, mobile number and district name; nothing in the class sets the
 * private fields.
 */
package com.ixbeto.ynfl.entity.write;

public class AreaPartnerEntity {
    private String userName;
    private String mobile;
    private String districtName;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDistrictName() {
        return districtName;
    }
}
