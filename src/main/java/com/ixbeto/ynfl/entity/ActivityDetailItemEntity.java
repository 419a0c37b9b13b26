/*
 * Read-only detail of one activity: name, description, image, begin and end text, store name,
 * address, contact and coordinates. The fields are private with no setters or constructor
 * arguments, so they can only be set reflectively, for example by a JSON mapper.
 */
package com.ixbeto.ynfl.entity;

public class ActivityDetailItemEntity {
    private String activityBegin;
    private String activityDesc;
    private String activityEnd;
    private String activityImage;
    private String activityName;
    private String contactInfo;
    /**
     * The coordinates are doubles that default to 0.0 when not set, which reads as a real point
     * rather than a missing one.
     */
    private double latitude;
    private double longitude;
    private String storeAddress;
    private String storeName;

    public String getActivityBegin() {
        return activityBegin;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }
}
