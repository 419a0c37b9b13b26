/*
 * Carries one commerce id, set by the constructor and read back through getCommerceId.
 */
package com.ixbeto.ynfl.event;

public class CommerceSelectedEvent {

    private String commerceId;

    public CommerceSelectedEvent(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getCommerceId() {
        return commerceId;
    }
}
