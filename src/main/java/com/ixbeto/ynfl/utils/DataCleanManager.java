/*
 * Measures and empties the internal cache directory, and the external one when the device provides
 * it. Byte totals are formatted as K, KB, MB or GB text for display.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** size and clearing of the app's cache directories */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so that directory
        // is skipped in both the size and the clearing.
        if (context.getExternalCacheDir() != null) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Sums file lengths recursively. A missing path adds 0, and a directory whose listFiles
     * returns null counts as empty.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties dir depth-first: it recurses into each subdirectory before deleting it, because
     * File.delete fails on a non-empty directory. The dir itself is kept, and failed deletes are
     * ignored.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    /** e.g. 0K, 12.50KB, 3.20MB */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Anything under 1024 bytes reads as "0K". For example, 12800 bytes is 12.5 KB and prints
        // "12.50KB". From 1024 KB the value moves up to MB, then to GB the same way.
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
