/*
 * Wraps a single cart count as an int, which is 0 until setCartNumber is called.
 */
package com.ixbeto.ynfl.entity;

public class CartNumberEntity {

    private int cartNumber;

    public int getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(int cartNumber) {
        this.cartNumber = cartNumber;
    }
}
