/*
 * Groups clothing templates, each a code, an image and a name, under one category string.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class IdentityPhotoClothes {
    public String Category;
    public List<Templetes> Templetes;

    public static class Templetes {
        public String Code;
        public String Image;
        public String Name;
    }
}
