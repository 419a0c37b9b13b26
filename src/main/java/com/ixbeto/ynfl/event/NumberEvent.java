/*
 * Carries one int, set at construction and read through getNumber.
 */
package com.ixbeto.ynfl.event;

public class NumberEvent{
    private int number;

    public NumberEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    
}
