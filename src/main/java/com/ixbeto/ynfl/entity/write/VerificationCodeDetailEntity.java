/*
 * Product name, image, standard name and an int count, read-only and Serializable, so the whole
 * record can pass through Java serialization.
 */
package com.ixbeto.ynfl.entity.write;

import java.io.Serializable;

public class VerificationCodeDetailEntity implements Serializable {
    private String productName;
    private String productImage;
    private String standardName;
    private int count;

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getStandardName() {
        return standardName;
    }

    public int getCount() {
        return count;
    }
}
