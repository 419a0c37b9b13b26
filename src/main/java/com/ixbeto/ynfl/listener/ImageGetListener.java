package com.ixbeto.ynfl.listener;

import com.ixbeto.ynfl.entity.ResultObBean;

/** the url of an uploaded image */
public interface ImageGetListener {
    void onImageUrlLoaded(String url);

    void onImageInfoLoaded(ResultObBean result);
}
