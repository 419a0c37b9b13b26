/*
 * Stand-in for PictureSelector's LocalMedia (the gallery can't run here): a picked file, with no crop or
 * compression done.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    /** The picked file's path (obfuscated getPath); null for the picker's add cell. */
    public String c() {
        return path;
    }
}
