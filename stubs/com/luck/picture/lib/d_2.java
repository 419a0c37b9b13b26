/*
 * Stand-in for PictureSelector's entry class, under the obfuscated name the app calls (the gallery and
 * camera screens can't run here). Opening the gallery or camera gives a PictureSelectionModel; its
 * forResult hands onActivityResult the image file of the setting ynfl.image (a Java system property, an
 * absolute path) as RESULT_OK, or RESULT_CANCELED when it is unset (the user cancelled).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class d_2 {

    private final Activity activity;

    private d_2(Activity activity) {
        this.activity = activity;
    }

    /** create */
    public static d_2 a(Activity activity) {
        return new d_2(activity);
    }

    /** openGallery */
    public PictureSelectionModel a(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** openCamera */
    public PictureSelectionModel b(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** obtainMultipleResult */
    public static List<LocalMedia> a(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }
}
