/*
 * Selectable item with public Image and Name fields and a read-only id. The checkbox flag is its
 * only state with a setter.
 */
package com.ixbeto.ynfl.entity;

public class CommerceSelectionEntity {
    public String Image;
    public String Name;
    private boolean checkbox;
    private String id;

    public String getId() {
        return id;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
