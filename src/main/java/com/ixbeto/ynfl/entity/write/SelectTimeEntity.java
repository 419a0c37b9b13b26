/*
 * A title, a select flag and an int timeType, all given to the constructor. Only select can change
 * afterwards, so title and timeType stay as created.
 */
package com.ixbeto.ynfl.entity.write;

public class SelectTimeEntity {
    private String title;
    private boolean select;
    private int timeType;

    public SelectTimeEntity(String title, boolean select, int timeType) {
        this.title = title;
        this.select = select;
        this.timeType = timeType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
