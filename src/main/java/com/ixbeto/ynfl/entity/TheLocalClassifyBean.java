/*
 * One category entry with an id, a name, a normal image and a selected image. The private checkbox
 * flag is reached only through its accessors and starts false.
 */
package com.ixbeto.ynfl.entity;

public class TheLocalClassifyBean {
    public String SelectedImage;
    public String TypeImage;
    public String TypeName;
    public String TypeId;
    private boolean checkbox;

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
