/*
 * Collects a destination address, district id, mobile number and name through setters. With no
 * getters, other classes can reach the private values only by reflection. SumbitOrder holds one of
 * these as its toAddress.
 */
package com.ixbeto.ynfl.entity;

public class ToAddressEntity {
    private String address;
    private String districtId;
    private String mobile;
    private String name;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
