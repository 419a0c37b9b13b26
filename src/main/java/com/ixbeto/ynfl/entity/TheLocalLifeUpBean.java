/*
 * Wraps one productTypeId, fixed in the constructor and exposed only by a getter, so an instance
 * never changes after creation.
 */
package com.ixbeto.ynfl.entity;

public class TheLocalLifeUpBean {
    private String productTypeId;

    public TheLocalLifeUpBean(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }
}
