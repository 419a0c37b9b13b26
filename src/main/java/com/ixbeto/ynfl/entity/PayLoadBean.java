/*
 * Serializable holder of one url string, readable only through its getter.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class PayLoadBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
