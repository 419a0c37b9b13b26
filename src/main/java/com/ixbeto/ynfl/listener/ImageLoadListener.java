package com.ixbeto.ynfl.listener;

import com.ixbeto.ynfl.entity.ResultObBean;

import java.io.File;

/** an image upload; the new image id is the result value */
public interface ImageLoadListener {
    void onUploadImageSuccess(ResultObBean<File> result);

    void onUploadImageError(String errorMsg);
}
