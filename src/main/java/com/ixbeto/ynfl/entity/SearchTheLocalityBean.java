/*
 * Holds one search record string, which is set only in the constructor.
 */
package com.ixbeto.ynfl.entity;

public class SearchTheLocalityBean {
    private String record;

    public SearchTheLocalityBean(String record) {
        this.record = record;
    }

    public String getRecord() {
        return record;
    }
}
