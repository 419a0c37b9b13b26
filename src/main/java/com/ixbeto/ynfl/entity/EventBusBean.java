/*
 * Event message carrying a type string plus either a boolean status or an int position. Each
 * constructor sets the type and at most one extra, so the one left unset reads false or 0.
 */
package com.ixbeto.ynfl.entity;

public class EventBusBean {
    private int position;
    private String type;
    private boolean status;

    public EventBusBean(String type) {
        this.type = type;
    }

    public EventBusBean(String type, boolean status) {
        this.type = type;
        this.status = status;
    }

    public EventBusBean(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }
}
