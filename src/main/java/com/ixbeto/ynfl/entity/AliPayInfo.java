/*
 * Alipay account and account name pair; being Serializable, it can be put into Intent extras.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class AliPayInfo implements Serializable {
    private String alipayAccount;
    private String alipayName;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }
}
