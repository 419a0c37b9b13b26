package com.ixbeto.ynfl.listener;

import com.ixbeto.ynfl.entity.ResultObBean;

/** the lookup of an image's url by its id; the url is the result value */
public interface ImageLoadCallback {
    void onGetImageSuccess(ResultObBean result);

    void onGetImageError(String errorMsg);
}
