/*
 * upload posts a file and passes the raw reply to the upload listener. updateAvatar fetches an
 * image's url by id and passes the reply to whichever of the two lookup listeners is set. The
 * two-argument constructor sets only the upload listener, so with it updateAvatar reports to
 * nobody.
 */
package com.ixbeto.ynfl.mvvm.home;

import android.content.Context;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.UploadApi;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.listener.ImageGetListener;
import com.ixbeto.ynfl.listener.ImageLoadCallback;
import com.ixbeto.ynfl.listener.ImageLoadListener;

import java.io.File;

/**
 * Uploads images to the image service (the new image id comes back as the result value) and
 * looks up an image's url by its id.
 */
public class ImageUploader {
    private final Context context;
    private final ImageLoadCallback getCallback;
    /**
     * Not null-checked in upload, so it must be set whenever upload is used.
     */
    private final ImageLoadListener uploadListener;
    private final ImageGetListener urlListener;

    public ImageUploader(ImageLoadCallback getCallback, Context context, ImageLoadListener uploadListener, ImageGetListener urlListener) {
        this.context = context;
        this.getCallback = getCallback;
        this.uploadListener = uploadListener;
        this.urlListener = urlListener;
    }

    public ImageUploader(Context context, ImageLoadListener uploadListener) {
        this(null, context, uploadListener, null);
    }

    public void upload(File file) {
        new UploadApi().uploadImageFile(new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean result) {
                // The reply is passed on unchecked, so a status-false reply also arrives here and
                // the listener must test it.
                uploadListener.onUploadImageSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                uploadListener.onUploadImageError(msg);
            }
        }, context), file);
    }

    public void uploadImage(File file) {
        upload(file);
    }

    /** looks up the url of the new avatar image for display */
    public void updateAvatar(String imageId) {
        new UploadApi().uploadImageUrl(new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean result) {
                // Either listener may be null; when both are set, getCallback hears first.
                if (getCallback != null) {
                    getCallback.onGetImageSuccess(result);
                }
                if (urlListener != null) {
                    urlListener.onImageInfoLoaded(result);
                    // The result value is the url, handed on as a plain string.
                    urlListener.onImageUrlLoaded(result.getResultValue());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors reach getCallback only; urlListener has no error method.
                if (getCallback != null) {
                    getCallback.onGetImageError(msg);
                }
            }
        }, context, false, false), imageId);
    }
}
