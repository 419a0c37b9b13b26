/*
 * Pairs one receiving user's details and receive and validation status with count fields for
 * received, validated and shared totals. The counts are Strings, so parse them before any
 * arithmetic.
 */
package com.ixbeto.ynfl.entity;

public class ShopReceivedUsersBean {
    public String ReceiveDate;
    public int ReceiveType;
    public String UserImage;
    public String UserMobile;
    public String UserName;
    public String ValidDate;
    public int ValidStatus;
    public int ValidType;
    public String NormalReceiveCount;
    public String NormalValidCount;
    public String ReceiveCount;
    public String SharedReceiveCount;
    public String SharedValidCount;
    public String TotalCount;
    public String ValidCount;
}
