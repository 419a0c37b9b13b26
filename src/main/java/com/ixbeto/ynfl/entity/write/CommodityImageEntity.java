/*
 * Pairs an image url with its id, both read-only through getters.
 */
package com.ixbeto.ynfl.entity.write;

public class CommodityImageEntity {
    private String url;
    private String id;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
