/*
 * Stand-in for Matisse, the image picker, under the obfuscated name the app calls (its gallery screen can't
 * run here). from(activity).choose(...) gives a SelectionCreator, whose forResult hands onActivityResult
 * the file of the setting ynfl.image (a Java system property, an absolute path) as a file Uri with
 * RESULT_OK, or RESULT_CANCELED when it is unset (the user cancelled).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class a_2 {

    static final String EXTRA_RESULT = "standin.picked.uri";

    private final Activity activity;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    /** from */
    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    /** choose */
    public SelectionCreator a(Set<b_2> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity);
    }

    /** obtainResult */
    public static List<Uri> a(Intent data) {
        List<Uri> result = new ArrayList<>();
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT);
        if (uri != null) {
            result.add(uri);
        }
        return result;
    }
}
