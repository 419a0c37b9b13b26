/*
 * Read-only list of image strings, null until filled.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class FanDetailsImgBean {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
