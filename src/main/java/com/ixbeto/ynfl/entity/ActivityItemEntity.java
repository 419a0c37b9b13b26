package com.ixbeto.ynfl.entity;

public class ActivityItemEntity {
    private String id;

    public String getId() {
        return id;
    }
}
