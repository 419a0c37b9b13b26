/*
 * onCreate picks photo, video or a chooser from the mode. launch checks that some app can handle
 * the capture, marks it launched and starts it. onActivityResult turns the outcome into the reply
 * and always finishes. photoUri and launched are saved with the instance state, so a screen
 * rebuilt while the camera is open waits for the result instead of starting over.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes a photo or records a video through the device camera and returns RESULT_OK with
 * "imagePath" (the photo, or the video's first frame) and "videoPath". Extras: "state" 257 photo
 * only, 258 video only, 259 either (the user chooses); "duration" the longest video in seconds.
 */
public class RecordingCameraAc extends AppCompatActivity {
    private static final int STATE_ONLY_CAPTURE = 257;
    private static final int STATE_ONLY_RECORDER = 258;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    /**
     * Where the camera app writes the photo; the reply path is taken from it rather than from the
     * returned intent.
     */
    private Uri photoUri;
    /**
     * True once a capture has been started.
     */
    private boolean launched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            launched = savedInstanceState.getBoolean("launched");
            // A capture is already running, so starting another or showing the chooser again would
            // duplicate it.
            if (launched) {
                return;
            }
        }
        // Any value other than 257 or 258, including a missing extra, shows the chooser.
        int state = getIntent().getIntExtra("state", 259);
        if (state == STATE_ONLY_CAPTURE) {
            takePhoto();
        } else if (state == STATE_ONLY_RECORDER) {
            recordVideo();
        } else {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"拍照", "录像"}, (dialog, which) -> {
                        // Item 0 is photo, item 1 video.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            recordVideo();
                        }
                    })
                    .setOnCancelListener(dialog -> finish())
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putBoolean("launched", launched);
    }

    private void takePhoto() {
        photoUri = PathUtils.createImageUri(this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        launch(intent, REQUEST_PHOTO);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Ten seconds when the caller gives no duration.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("duration", 10));
        launch(intent, REQUEST_VIDEO);
    }

    private void launch(Intent intent, int requestCode) {
        // No app handles the intent, so the screen closes without setting a result and the caller
        // sees RESULT_CANCELED.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShort("无法打开相机");
            finish();
            return;
        }
        launched = true;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent result = new Intent();
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO && photoUri != null) {
            result.putExtra("imagePath", PathUtils.getPath(this, photoUri));
            setResult(RESULT_OK, result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
            String videoPath = PathUtils.getPath(this, data.getData());
            result.putExtra("videoPath", videoPath);
            // imagePath is null when no frame can be taken from the video.
            result.putExtra("imagePath", firstFrame(videoPath));
            setResult(RESULT_OK, result);
        } else {
            // Covers the user backing out and a missing photo uri or video uri.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** the video's first frame saved as a jpg in the cache folder; null when it can't be read */
    private String firstFrame(String videoPath) {
        if (videoPath == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0 asks for the frame at the very start.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            // The timestamp keeps a new frame from overwriting those of earlier recordings.
            File file = new File(getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Released on every path; an error while releasing is ignored so it can't hide the
                // result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
