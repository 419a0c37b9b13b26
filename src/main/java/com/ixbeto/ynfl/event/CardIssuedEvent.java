/*
 * Carries a card number string that is package-private and has no getter.
 */
package com.ixbeto.ynfl.event;

public class CardIssuedEvent {

    String cardNumber;

    public CardIssuedEvent(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
