package com.ixbeto.ynfl.entity;

public class CommerceSelectionEntity {
    public String Image;
    private boolean checkbox;
    private String id;

    public String getId() {
        return id;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
