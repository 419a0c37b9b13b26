/*
 * Declares one GET whose target URL is passed on each call and whose response body is streamed, so
 * the caller must read and close it.
 */
package com.ixbeto.ynfl.api2;

import b.a.f_2;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface FileDownloadApi {

    @GET
    @Streaming
    f_2<ResponseBody> downloadFile(@Url String url);
}
