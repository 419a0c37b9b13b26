/*
 * Read-only income or expenditure row: time text, image, source and two amounts, money and
 * payMoney. Both amounts are doubles that default to 0.0.
 */
package com.ixbeto.ynfl.entity;

public class ExpenditureDetailsIncomeEntity {
    private String datetime;
    private String img;
    private double money;
    private double payMoney;
    private String source;

    public String getDatetime() {
        return datetime;
    }

    public String getImg() {
        return img;
    }

    public double getMoney() {
        return money;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getSource() {
        return source;
    }
}
