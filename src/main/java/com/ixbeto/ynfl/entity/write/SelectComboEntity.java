/*
 * A title with a select flag. The title is fixed in the constructor, while select can be changed
 * later through setSelect.
 */
package com.ixbeto.ynfl.entity.write;

public class SelectComboEntity {
    private String title;
    private boolean select;

    public SelectComboEntity(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
