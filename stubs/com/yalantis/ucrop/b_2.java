/*
 * Stand-in for uCrop, the image cropper, under the obfuscated names the app calls (its crop screen can't
 * run here). start(activity) hands onActivityResult (request code 69, as uCrop's) the file of the setting
 * ynfl.image (a Java system property, an absolute path) as the output Uri with RESULT_OK, or
 * RESULT_CANCELED when it is unset (the user cancelled).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import standin.StandIn;

public class b_2 {

    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_OUTPUT = "standin.crop.output";

    /** Options */
    public static class a_2 {

        public a_2 m(boolean v) {
            return this;
        }
    }

    /** of */
    public static b_2 a(Uri source, Uri destination) {
        return new b_2();
    }

    /** withAspectRatio / withMaxResultSize */
    public b_2 a(float x, float y) {
        return this;
    }

    /** useSourceImageAspectRatio */
    public b_2 a() {
        return this;
    }

    /** start */
    public void a(Activity activity) {
        File image = StandIn.image();
        if (image == null) {
            StandIn.result(activity, REQUEST_CROP, Activity.RESULT_CANCELED, null);
        } else {
            StandIn.result(activity, REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT, Uri.fromFile(image)));
        }
    }

    /** getOutput */
    public static Uri a(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }
}
