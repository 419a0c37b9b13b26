/*
 * Four summary strings for a merchant view. They are private with getters only, so each stays null
 * unless it is set from outside these methods.
 */
package com.ixbeto.ynfl.entity;

public class MerchantCenterEntity {
    private String amountWrittenOffToday;
    private String productsOnSale;
    private String serviceProviderName;
    private String writeOffOrdersToday;

    public String getAmountWrittenOffToday() {
        return amountWrittenOffToday;
    }

    public String getProductsOnSale() {
        return productsOnSale;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getWriteOffOrdersToday() {
        return writeOffOrdersToday;
    }
}
