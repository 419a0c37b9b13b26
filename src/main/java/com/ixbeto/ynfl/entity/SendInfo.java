/*
 * Fee data with two double fees, a description, and a total as a string.
 */
package com.ixbeto.ynfl.entity;

public class SendInfo {
    public double AddFee;
    public String Description;
    public double Fee;
    public String TotalOriFee;
}
