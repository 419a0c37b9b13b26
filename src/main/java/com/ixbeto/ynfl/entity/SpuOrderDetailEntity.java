/*
 * Read-only view of one order: product name and image, status text, receiver name, phone and
 * address, amount paid, an int showCancel flag and a list of key and value pairs. Nothing in the
 * class assigns the private fields. They keep their defaults (null or 0) unless something outside
 * the class fills them, for example by reflection.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class SpuOrderDetailEntity {
    private String productName;
    private String productImage;
    private String statusDesc;
    private String recvUserName;
    private String recvMobile;
    private String recvAddress;
    private double payMoney;
    private int showCancel;
    /**
     * Each KeyValueDTO is a label and value pair with getters only; the list itself is null when
     * never filled.
     */
    private List<KeyValueDTO> keyValue;

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getRecvUserName() {
        return recvUserName;
    }

    public String getRecvMobile() {
        return recvMobile;
    }

    public String getRecvAddress() {
        return recvAddress;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getShowCancel() {
        return showCancel;
    }

    public List<KeyValueDTO> getKeyValue() {
        return keyValue;
    }

    public static class KeyValueDTO {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
