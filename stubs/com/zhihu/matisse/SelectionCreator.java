/*
 * Stand-in for Matisse's SelectionCreator (the picker's gallery screen can't run here): the obfuscated
 * setters the app calls take their values unused; f(requestCode), forResult, answers at once (see a_2).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

import standin.StandIn;

public class SelectionCreator {

    private final Activity activity;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator a(boolean v) {
        return this;
    }

    public SelectionCreator b(boolean v) {
        return this;
    }

    public SelectionCreator c(boolean v) {
        return this;
    }

    public SelectionCreator d(boolean v) {
        return this;
    }

    public SelectionCreator e(boolean v) {
        return this;
    }

    /** theme */
    public SelectionCreator a(int v) {
        return this;
    }

    public SelectionCreator b(int v) {
        return this;
    }

    public SelectionCreator c(int v) {
        return this;
    }

    public SelectionCreator d(int v) {
        return this;
    }

    public SelectionCreator e(int v) {
        return this;
    }

    /** thumbnailScale */
    public SelectionCreator a(float v) {
        return this;
    }

    /** capture */
    public SelectionCreator a(CaptureStrategy strategy) {
        return this;
    }

    /** addFilter / imageEngine: the app's filter and engine, never used here. */
    public SelectionCreator a(Object filterOrEngine) {
        return this;
    }

    /** forResult */
    public void f(int requestCode) {
        File image = StandIn.image();
        if (image == null) {
            StandIn.result(activity, requestCode, Activity.RESULT_CANCELED, null);
        } else {
            StandIn.result(activity, requestCode, Activity.RESULT_OK, new Intent().putExtra(a_2.EXTRA_RESULT, Uri.fromFile(image)));
        }
    }
}
