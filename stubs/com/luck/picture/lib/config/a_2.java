/*
 * Stand-in for PictureSelector's PictureMimeType, under the obfuscated name the app calls (the gallery
 * can't run here).
 */
package com.luck.picture.lib.config;

public class a_2 {

    /** ofImage */
    public static int b() {
        return 1;
    }
}
