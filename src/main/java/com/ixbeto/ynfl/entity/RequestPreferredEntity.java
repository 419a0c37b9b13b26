/*
 * Order request body built only through setters: an address id, remarks, a list of ShoppingInfo
 * and a total amount. No getters exist, so the values cannot be read back through this class.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class RequestPreferredEntity {
    private String recvUserAddressId;
    private String remarks;
    private List<ShoppingInfo> shoppingInfoJsonArray;
    private double totalMoney;

    public void setRecvUserAddressId(String recvUserAddressId) {
        this.recvUserAddressId = recvUserAddressId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShoppingInfoJsonArray(List<ShoppingInfo> shoppingInfoJsonArray) {
        this.shoppingInfoJsonArray = shoppingInfoJsonArray;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
