package com.belralix.library

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.FileOutputStream

/**
 * The duration of the media at path, in milliseconds; 0 when the file does not tell it.
 */
fun getVideoDuration(context: Context, path: String): Long {
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(path)
        return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } finally {
        mmr.release()
    }
}

/**
 * Writes bitmap to filePath as a JPEG, replacing any file there.
 */
fun saveBitmap(bitmap: Bitmap, filePath: String) {
    FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
