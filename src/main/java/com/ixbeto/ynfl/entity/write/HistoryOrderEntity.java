/*
 * One past write-off: product name, order number, write-off time and a snapshot id, all Strings
 * readable only through getters.
 */
package com.ixbeto.ynfl.entity.write;

public class HistoryOrderEntity {
    private String productName;
    private String orderNo;
    private String writeOffTime;
    private String snapshotId;

    public String getProductName() {
        return productName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getWriteOffTime() {
        return writeOffTime;
    }

    public String getSnapshotId() {
        return snapshotId;
    }
}
