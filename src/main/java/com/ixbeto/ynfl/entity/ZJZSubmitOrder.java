/*
 * Holds a Guid, an Image and a ProductId as public Strings, with no behaviour.
 */
package com.ixbeto.ynfl.entity;

public class ZJZSubmitOrder {
    public String Guid;
    public String Image;
    public String ProductId;
}
