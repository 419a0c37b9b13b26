/*
 * Pairs a skuId with a number of units, both set in the constructor; both fields stay public and
 * writable.
 */
package com.ixbeto.ynfl.entity;

public class ShoppingInfo {
    public int number;
    public String skuId;

    public ShoppingInfo(int number, String skuId) {
        this.number = number;
        this.skuId = skuId;
    }
}
