/*
 * A time range held as start and end Strings with an isSelect flag, plus a private dataTime
 * reached only through its getter and setter.
 */
package com.ixbeto.ynfl.entity;

public class TimeBean {
    public String endTime;
    public boolean isSelect;
    public String startTime;
    private String dataTime;

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }
}
