/*
 * One income record, with money, reason and time as strings and status as an int.
 */
package com.ixbeto.ynfl.entity;

public class InComeRecordInfo {
    public String Money;
    public String Reason;
    public int Status;
    public String Time;
}
