/*
 * Holds integral and point as strings, so callers doing arithmetic must parse them and handle null
 * or non-numeric text.
 */
package com.ixbeto.ynfl.entity;

public class CheckInEntity {


    private String integral;
    private String point;

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPoint() {
        return point;
    }
}
