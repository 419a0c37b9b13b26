/*
 * Reads a whole file from the app's assets into one String.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // readLine drops line endings, so lines "a" and "b" join as "ab"; the reader is closed on
        // every path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure, whatever was read so far is returned, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
