/*
 * Search entry of a name and a type, where type is public and name is read through its getter.
 */
package com.ixbeto.ynfl.entity;

public class SearchOrderBean {
    public String type;
    private String name;

    public SearchOrderBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
