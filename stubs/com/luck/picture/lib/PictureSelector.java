/*
 * Stand-in for PictureSelector's result reader, under the real name the app also calls (the gallery and
 * camera screens can't run here): the picked file is the one the stand-in picker put in the result.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    static final String EXTRA_RESULT = "standin.picked.path";

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        String path = data == null ? null : data.getStringExtra(EXTRA_RESULT);
        if (path != null) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
