package com.ixbeto.ynfl.api2;

import b.a.f_2;

import e.c.f;
import e.c.w;
import e.c.x;

import okhttp3.ResponseBody;

public interface FileDownloadApi {

    /**
     * The url argument gives the whole address on each call, and the annotation sets no path.
     */
    @f
    @w
    f_2<ResponseBody> downloadFile(@x String url);
}
