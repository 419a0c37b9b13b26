/*
 * Search record string stored through LitePal, whose base class lets instances be saved to the
 * local database.
 */
package com.ixbeto.ynfl.entity;

import org.litepal.crud.LitePalSupport;

public class SearchWelfareHotBean extends LitePalSupport {
    private String record;

    public SearchWelfareHotBean(String record) {
        this.record = record;
    }

    public String getRecord() {
        return record;
    }
}
