/*
 * Read-only list row for an activity: id, image, name, begin and end text, and store name. Without
 * setters it can only be filled reflectively, and any field not set stays null.
 */
package com.ixbeto.ynfl.entity;

public class ActivityItemEntity {
    private String id;
    private String activityImage;
    private String activityName;
    private String activityBegin;
    private String activityEnd;
    private String storeName;

    public String getId() {
        return id;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityBegin() {
        return activityBegin;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public String getStoreName() {
        return storeName;
    }
}
