/*
 * Immutable pair of a title and an int type, set once in the constructor and read through getters.
 */
package com.ixbeto.ynfl.entity;

public class OrderEntity {
    private String title;
    private int type;

    public OrderEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
