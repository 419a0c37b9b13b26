package com.ixbeto.ynfl.entity;

/**
 * One line of an express fee: title, unit, price per unit and number of units (1 unless set).
 */
public class SendOrder {
    public String title;
    public String unit;
    public double price;
    public double number = 1;

    public SendOrder(String title, String unit, double price) {
        this.title = title;
        this.unit = unit;
        this.price = price;
    }
}
