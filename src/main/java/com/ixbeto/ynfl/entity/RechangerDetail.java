/*
 * Recharge record with public id, money, product, account and status fields, plus two private
 * strings exposed only through getters.
 */
package com.ixbeto.ynfl.entity;

public class RechangerDetail {
    public String CreateOn;
    public String Id;
    public String Money;
    public String ProductName;
    public String RechargeAccount;
    public int Status;
    public String StatusDescription;
    private String payLimitDate;
    private String ticketTempleteImage;

    public String getPayLimitDate() {
        return payLimitDate;
    }

    public String getTicketTempleteImage() {
        return ticketTempleteImage;
    }
}
