/*
 * Holds one page of VideoDetailChildEntity records with the current page number and the total
 * count.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class VideoDetailEntity {
    private int current;
    /**
     * This list stays null until something fills it.
     */
    private List<VideoDetailChildEntity> records;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<VideoDetailChildEntity> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
