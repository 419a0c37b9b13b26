package com.ixbeto.ynfl.remote;

import b.a.f_2;

import com.ixbeto.ynfl.entity.Assume;

import e.c.f;
import e.c.x;

/** the test video feed; the argument is the whole address */
public interface VideoService {
    @f
    f_2<Assume> getVideos(@x String url);
}
