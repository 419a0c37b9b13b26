/*
 * Stand-in for PictureSelector's PictureSelectionModel (the gallery and camera screens can't run here): the
 * obfuscated setters the app calls take their values unused; j(requestCode), forResult, answers at once
 * with the image of the setting ynfl.image, or a cancel (see d_2).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import standin.StandIn;

public class PictureSelectionModel {

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** theme style */
    public PictureSelectionModel a(int v) {
        return this;
    }

    /** imageEngine: the app's engine, never used here. */
    public PictureSelectionModel b(Object engine) {
        return this;
    }

    public PictureSelectionModel b(int v) {
        return this;
    }

    public PictureSelectionModel c(int v) {
        return this;
    }

    public PictureSelectionModel d(int v) {
        return this;
    }

    public PictureSelectionModel i(int v) {
        return this;
    }

    public PictureSelectionModel a(int x, int y) {
        return this;
    }

    public PictureSelectionModel a(boolean v) {
        return this;
    }

    public PictureSelectionModel b(boolean v) {
        return this;
    }

    public PictureSelectionModel c(boolean v) {
        return this;
    }

    public PictureSelectionModel d(boolean v) {
        return this;
    }

    public PictureSelectionModel e(boolean v) {
        return this;
    }

    public PictureSelectionModel f(boolean v) {
        return this;
    }

    public PictureSelectionModel g(boolean v) {
        return this;
    }

    public PictureSelectionModel i(boolean v) {
        return this;
    }

    /** forResult */
    public void j(int requestCode) {
        File image = StandIn.image();
        if (image == null) {
            StandIn.result(activity, requestCode, Activity.RESULT_CANCELED, null);
        } else {
            StandIn.result(activity, requestCode, Activity.RESULT_OK,
                    new Intent().putExtra(PictureSelector.EXTRA_RESULT, image.getAbsolutePath()));
        }
    }
}
