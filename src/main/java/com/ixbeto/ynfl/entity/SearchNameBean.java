/*
 * Search record of a name, a type string and an int source type.
 */
package com.ixbeto.ynfl.entity;

public class SearchNameBean {
    private int fromType;
    private String name;
    private String type;

    /**
     * Name-only form that leaves type null and fromType at 0.
     */
    public SearchNameBean(String name) {
        this.name = name;
    }

    public SearchNameBean(String name, String type, int fromType) {
        this.name = name;
        this.type = type;
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
