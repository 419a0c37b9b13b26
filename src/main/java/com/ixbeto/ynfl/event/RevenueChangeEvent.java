/*
 * Event carrying a revenue query: a start and end date as strings and an integer type, all fixed
 * at construction and read back through getters.
 */
package com.ixbeto.ynfl.event;

public class RevenueChangeEvent {
    private String endDate;
    private String startDate;
    private int type;
    private int startId;

    public RevenueChangeEvent(String startDate, String endDate, int type, int startId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.startId = startId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }
}
