package com.ixbeto.ynfl.remote;

import b.a.f_2;

import com.ixbeto.ynfl.entity.Assume;

import retrofit2.http.GET;
import retrofit2.http.Url;

/** the test video feed; the argument is the whole address */
public interface VideoService {
    @GET
    f_2<Assume> getVideos(@Url String url);
}
