/*
 * Blankj utilcode's ImageUtils under the obfuscated name the code uses: a(View) view2Bitmap,
 * a(Bitmap, File, format) save.
 */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

public final class j {
    private j() {
    }

    public static Bitmap a(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static boolean a(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, file, format);
    }
}
